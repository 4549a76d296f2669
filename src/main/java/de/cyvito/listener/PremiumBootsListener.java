/*
 * On each join, puts one boots item into the boots slot of a player holding system.boots,
 * replacing whatever was there.
 */
package de.cyvito.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class PremiumBootsListener implements Listener {
	 @EventHandler
	  public void onPlayerJoin(PlayerJoinEvent e) {
	    Player p = e.getPlayer();
	    if (p.hasPermission("system.boots"))
	    {
	      // The item is chosen by a numeric ID through the legacy ItemStack constructor.
	      p.getInventory().setBoots(new ItemStack(317, 1));
	    }
	  }
	}
