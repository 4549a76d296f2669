// Stand-in for the Bukkit API's static entry point: hands each call on to the stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInServer;

public final class Bukkit {
	public static Server getServer() {
		return StandInServer.server;
	}

	public static PluginManager getPluginManager() {
		return StandInServer.server;
	}

	public static BukkitScheduler getScheduler() {
		return StandInServer.server;
	}

	/**
	 * This stub needs the exact name, ignoring case; Bukkit falls back to an online player whose
	 * name starts with it.
	 */
	public static Player getPlayer(String name) {
		return StandInServer.server.players.get(name.toLowerCase());
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(StandInServer.server.players.values());
	}

	public static HelpMap getHelpMap() {
		return name -> StandInServer.server.topics.get(name.toLowerCase());
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return StandInServer.server.dispatch(sender, commandLine);
	}

	public static void reload() {
		StandInServer.server.reload();
	}
}
