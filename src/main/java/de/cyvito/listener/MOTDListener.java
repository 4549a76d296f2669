/*
 * Sets the server-list message on every ping from messages.MOTD in the config, turning & codes
 * into section signs and replacing %prefix% with the shared prefix.
 */
package de.cyvito.listener;

import de.cyvito.data.Data;
import de.cyvito.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class MOTDListener implements Listener {

	private Main plugin = Main.getPlugin();
	
    @EventHandler
    public void on(ServerListPingEvent e) {
    	String MOTD = plugin.getConfig().getString("messages.MOTD");
    	MOTD = MOTD.replaceAll("&", "§");
    	// Colour codes are converted first; the inserted prefix already uses section signs.
    	MOTD = MOTD.replaceAll("%prefix%", Data.prefix);
      e.setMotd(MOTD);
    }
	
}
