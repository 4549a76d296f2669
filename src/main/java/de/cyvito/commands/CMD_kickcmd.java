/*
 * Kicks an online player named in the first argument, with a reason built from the remaining
 * words, gated by system.kick. A missing permission, too few arguments or an offline target is
 * each reported back to the sender.
 */
package de.cyvito.commands;

import de.cyvito.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_kickcmd implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
	if (cmd.getName().equalsIgnoreCase("kick")) {
	if (sender.hasPermission("system.kick")) {
	// At least two arguments are needed, so a reason is required: /kick Steve alone gets the usage
	// line.
	if (args.length >= 2) {
	Player target = Bukkit.getPlayer(args[0]);
	if(target == null) {
	sender.sendMessage(Data.prefix + "Dieser Spieler ist nicht Online!");
	} else {
	StringBuilder message = new StringBuilder();
	for (int i = 1; i < args.length; i++) {
	message.append(args[i]).append(" ");
	}
	sender.sendMessage(Data.prefix + "Du hast den Spieler gekickt!");
	// The reason keeps its trailing space from the loop, so it reads 'Grund: spam Von: ...' with a
	// single space before Von.
	target.kickPlayer(Data.prefix + "§fDu wurdest gekickt! Grund: §4" + message + "§fVon: §6" + sender.getName());
	}
	} else {
	sender.sendMessage(Data.prefix + "Bitte benutze /kick [SPIELER] [GRUND]");
	}
	} else {
	sender.sendMessage(Data.noperm);
	}
	}
	return true;
	}
	}
