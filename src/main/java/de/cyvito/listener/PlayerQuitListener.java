/*
 * Sets the quit message to an empty string for every player who leaves.
 */
package de.cyvito.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

    @EventHandler
    public void on(PlayerQuitEvent e) {
    e.setQuitMessage(""); 
    }
}
