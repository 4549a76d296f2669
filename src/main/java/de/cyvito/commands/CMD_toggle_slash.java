/*
 * Treats any chat line that starts with the character 7 as a command. The rest of the line runs as
 * that player's command and the chat message is cancelled.
 */
package de.cyvito.commands;

import de.cyvito.data.Data;
import de.cyvito.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class CMD_toggle_slash implements Listener {
  
  @EventHandler
  public void on(AsyncPlayerChatEvent e) {
    Player p = e.getPlayer();
    if (e.getMessage().startsWith("7")) {
      // Example: '7spawn' becomes 'spawn', without a slash, which is the form dispatchCommand
      // takes.
      String cmd = e.getMessage().substring(1);
      // Chat events arrive off the main server thread, so the dispatch is handed to the scheduler
      // to run there.
      Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), () -> Bukkit.dispatchCommand(p, cmd));
      e.setCancelled(true);
      p.sendMessage("  ");
      p.sendMessage("  ");
      p.sendMessage("  ");
      p.sendMessage(Data.prefix + " §7Dein Command wurde korregiert §8[§e7 = /§8]");
}
}
}
