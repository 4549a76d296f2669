/*
 * Sets the sender's game mode for /gm: a digit 0 to 3 picks MODES by index, so 1 gives CREATIVE;
 * holders of system.gm get the usage line for anything else, and other senders get Data.noperm.
 */
package de.cyvito.commands;

import de.cyvito.data.Data;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_gm implements CommandExecutor {

	private static final GameMode[] MODES = { GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR };

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("gm")) {
			if (p.hasPermission("system.gm")) {
				// Only exactly one digit 0 to 3 passes, so parseInt cannot fail and the index
				// stays inside MODES; "5" falls to the usage line.
				if (args.length == 1 && args[0].matches("[0-3]")) {
					GameMode mode = MODES[Integer.parseInt(args[0])];
					p.setGameMode(mode);
					p.sendMessage(Data.prefix + "Dein Spielmodus ist jetzt §6" + mode.name());
				} else {
					p.sendMessage(Data.prefix + "Bitte benutze /gm [0|1|2|3]");
				}
			} else {
				p.sendMessage(Data.noperm);
			}
		}
		return true;
	}
}
