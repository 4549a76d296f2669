/*
 * Reloads the server for /rl when the sender holds system.rl: every online player is told before
 * Bukkit.reload and again after it, with the second list read anew after the reload; senders
 * without the permission get Data.noperm.
 */
package de.cyvito.commands;

import de.cyvito.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_rl implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("rl")) {
			if (sender.hasPermission("system.rl")) {
				for (Player online : Bukkit.getOnlinePlayers()) {
					online.sendMessage(Data.prefix + "§cDer Server wird neu geladen...");
				}
				Bukkit.reload();
				for (Player online : Bukkit.getOnlinePlayers()) {
					online.sendMessage(Data.prefix + "§aDer Server wurde neu geladen!");
				}
			} else {
				sender.sendMessage(Data.noperm);
			}
		}
		return true;
	}
}
