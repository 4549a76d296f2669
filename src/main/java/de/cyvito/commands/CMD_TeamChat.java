/*
 * Sends the /tc text from a player holding system.tc to every online player with the same
 * permission. Console senders get no reply.
 */
package de.cyvito.commands;

import de.cyvito.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TeamChat implements CommandExecutor {
	  @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    if (cmd.getName().equalsIgnoreCase("tc")) {
	      if (sender instanceof Player) {
	    	  Player p = (Player) sender;
	    	  if (p.hasPermission("system.tc")) {
	    	    if (args.length > 0) {
	    	      String nachricht = "";
	    	      for (int i = 0; i < args.length; i++)
	    	      {
	    	        // Each word gets a leading space, so /tc hi all yields ' hi all', and that
	    	        // leading space shows after the >> marker.
	    	        nachricht = nachricht + " " + args[i];
	    	      }
	    	      // The sender also receives the message, because they passed the same permission
	    	      // check above.
	    	      for (Player online : Bukkit.getOnlinePlayers()) {
	    	        if (online.hasPermission("system.tc")) {
	    	          online.sendMessage("§6TeamChat §7| " + p.getName() + " §8>> §f" + nachricht);
	    	        }
	    	      }
	    	    } else {
	    	    	p.sendMessage(Data.prefix+"Mache /tc [NACHRICHT]");  
	    	    }
	    	  } else {
	    	    p.sendMessage(Data.noperm);
	    	  }
	      }
	    }
		return true;
	  
	}
}
