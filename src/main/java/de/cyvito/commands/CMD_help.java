/*
 * Prints a header and then ten lines read from the config keys help.1 through help.10, turning &
 * colour codes into section signs. Only a bare /help with no arguments produces output.
 */
package de.cyvito.commands;

import de.cyvito.data.Data;
import de.cyvito.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_help implements CommandExecutor {

	/**
	 * Captured once when the executor is built; each call below reads the current config through
	 * it.
	 */
	private Main plugin = Main.getPlugin();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("help")) {
			// Any argument, as in /help 2, skips the whole block, so nothing is sent, and the
			// method still returns true.
			if (args.length == 0) {
			sender.sendMessage(Data.prefix+"§cHILFE");
			sender.sendMessage("");
			
			// All ten keys must be defined. getString returns null for a missing key, and
			// replaceAll on that null would throw, which ends the listing partway.
			String HELP1 = plugin.getConfig().getString("help.1");
			HELP1 = HELP1.replaceAll("&", "§");
			sender.sendMessage(HELP1);
			String HELP2 = plugin.getConfig().getString("help.2");
			HELP2 = HELP2.replaceAll("&", "§");
			sender.sendMessage(HELP2);
			String HELP3 = plugin.getConfig().getString("help.3");
			HELP3 = HELP3.replaceAll("&", "§");
			sender.sendMessage(HELP3);
			String HELP4 = plugin.getConfig().getString("help.4");
			HELP4 = HELP4.replaceAll("&", "§");
			sender.sendMessage(HELP4);
			String HELP5 = plugin.getConfig().getString("help.5");
			HELP5 = HELP5.replaceAll("&", "§");
			sender.sendMessage(HELP5);
			String HELP6 = plugin.getConfig().getString("help.6");
			HELP6 = HELP6.replaceAll("&", "§");
			sender.sendMessage(HELP6);
			String HELP7 = plugin.getConfig().getString("help.7");
			HELP7 = HELP7.replaceAll("&", "§");
			sender.sendMessage(HELP7);
			String HELP8 = plugin.getConfig().getString("help.8");
			HELP8 = HELP8.replaceAll("&", "§");
			sender.sendMessage(HELP8);
			String HELP9 = plugin.getConfig().getString("help.9");
			HELP9 = HELP9.replaceAll("&", "§");
			sender.sendMessage(HELP9);
			String HELP10 = plugin.getConfig().getString("help.10");
			HELP10 = HELP10.replaceAll("&", "§");
			sender.sendMessage(HELP10);
			// The closing blank line mirrors the blank line sent after the header.
			sender.sendMessage("");
			
		}
		}
		return true;
	}

}
