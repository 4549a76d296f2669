/*
 * Answers /ping with the sender's latency in milliseconds from getPing, without any permission
 * check, and returns true whatever the command name.
 */
package de.cyvito.commands;

import de.cyvito.data.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_ping implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("ping")) {
			p.sendMessage(Data.prefix + "Dein Ping: §6" + p.getPing() + "ms");
		}
		return true;
	}
}
