/*
 * Keeps a name-keyed ban list and checks it at login. The ban and unban commands write or remove
 * entries through ConfigFile.instance, and the login handler reads the same store to refuse banned
 * names. The stored text is the whole kick screen, so the immediate kick and every later refused
 * login show the same reason and issuer.
 */
package de.cyvito.commands;

import de.cyvito.data.Data;
import de.cyvito.listener.ConfigFile;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class BanManager implements Listener,CommandExecutor {

	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent event) {
		Player p= event.getPlayer();
		if(ConfigFile.instance.isBanned(p.getName())) {
		// The stored ban text is kept raw, so & colour codes typed in the reason are turned into
		// section signs only when it is shown.
		event.disallow(PlayerLoginEvent.Result.KICK_OTHER, ConfigFile.instance.getBanReason(p.getName()).replace('&', '§'));
		}
		}

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ban")) {
			// Example: /ban Steve grief hacks builds the reason 'grief hacks ' with a trailing
			// space from the loop. The prefix and Grund label are inserted before it and the
			// issuer is appended. All of this is built before the permission check runs.
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			sb.insert(0, Data.prefix+"§fDu wurdest gebannt! Grund: §4").append("§fVon: §6"+sender.getName());
			if (sender.hasPermission("system.ban") && args.length > 0) {
				// An online match is kicked at once and stored under its own name. Otherwise the
				// typed name is stored as is, so offline names can be banned too.
				if (Bukkit.getPlayer(args[0]) != null) {
					Player p = Bukkit.getPlayer(args[0]);
					p.kickPlayer(sb.toString().replace('&', '§'));
					ConfigFile.instance.banPlayer(p.getName(), sb.toString());
				} else {
					ConfigFile.instance.banPlayer(args[0], sb.toString());
				}
				sender.sendMessage(Data.prefix+"Du hast den Spieler §6"+args[0]+" §7gebannt!");
			}
		}
		if (cmd.getName().equalsIgnoreCase("unban")) {
			// Nothing is sent when the permission is missing or there is not exactly one argument,
			// and the method still returns true.
			if (sender.hasPermission("system.ban") && args.length == 1) {
				if (ConfigFile.instance.isBanned(args[0])) {
					ConfigFile.instance.unbanPlayer(args[0]);
					sender.sendMessage(Data.prefix+"Du hast den Spieler §6"+args[0]+" §7erfolgreich entbannt ");
				} else {
					sender.sendMessage(Data.prefix+"Der Spieler §6"+args[0]+" §7ist nicht gebannt!");
				}
			}
		}
		return true;
	}

}
