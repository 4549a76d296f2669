/*
 * On join, sends the player a tab-list header and footer through the TitleAPI library. The texts
 * come from the config keys tablist.header and tablist.fooder, with & codes converted.
 */
package de.cyvito.listener;

import com.connorlinfoot.titleapi.TitleAPI;

import de.cyvito.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class TabListHeaderFooter implements Listener {


	private Main plugin = Main.getPlugin();

	
	@EventHandler
	public void on(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		String TitleHeader = plugin.getConfig().getString("tablist.header");
		TitleHeader = TitleHeader.replaceAll("&", "§");
		
		// The footer is read from the key tablist.fooder exactly as spelled. Both keys must exist,
		// since a missing one makes getString return null.
		String TitleFooter = plugin.getConfig().getString("tablist.fooder");
		TitleFooter = TitleFooter.replaceAll("&", "§");
		
	     TitleAPI.sendTabTitle(p, TitleHeader, TitleFooter );	
		
	}
	
}
