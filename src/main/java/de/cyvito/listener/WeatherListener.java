/*
 * Cancels every weather change event, so weather never changes while this listener is registered.
 */
package de.cyvito.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherListener implements Listener {

	@EventHandler
	public void on(WeatherChangeEvent e) {
		e.setCancelled(true);
	}
}
