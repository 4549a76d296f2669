/*
 * Plugin entry point. On enable it sets up ConfigFile, publishes the plugin instance, writes
 * default config values, then registers listeners and binds command executors. The order matters:
 * listeners such as TabListener read Main.getPlugin() when they are constructed, so the static
 * field is set before any of them is created. Listeners read the config keys defined in
 * loadConfig, for example the gruppen.*.Prefix entries that TabListener uses. The plugin's own
 * onCommand only handles "system rl".
 */
package de.cyvito.main;

import de.cyvito.commands.BanManager;
import de.cyvito.commands.CMD_TeamChat;
import de.cyvito.commands.CMD_gm;
import de.cyvito.commands.CMD_help;
import de.cyvito.commands.CMD_kickcmd;
import de.cyvito.commands.CMD_not_found;
import de.cyvito.commands.CMD_ping;
import de.cyvito.commands.CMD_rl;
import de.cyvito.commands.CMD_toggle_slash;
import de.cyvito.data.Data;
import de.cyvito.listener.AsyncPlayerChatListener;
import de.cyvito.listener.ConfigFile;
import de.cyvito.listener.MOTDListener;
import de.cyvito.listener.PlayerJoinListener;
import de.cyvito.listener.PlayerQuitListener;
import de.cyvito.listener.PremiumBootsListener;
import de.cyvito.listener.TabListHeaderFooter;
import de.cyvito.listener.TabListener;
import de.cyvito.listener.WeatherListener;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Static handle to the running plugin. It stays null until onEnable assigns it, and getPlugin
	 * simply returns it.
	 */
	public static Main plugin;
	public static String world = "world";

	public static Main getPlugin() {
		return plugin;
	}

	@Override
	public void onEnable() {
		// Runs before plugin is assigned, so Main.getPlugin() still returns null at this point.
		ConfigFile.instance.setup(getDataFolder());
		// Must come before the registerEvents calls below, because TabListener stores
		// Main.getPlugin() in a field initializer.
		plugin = this;
		loadConfig();
		System.out.println(Data.prefix + "§aDas System wurde Aktiviert !");

		// LISTENER
		Bukkit.getPluginManager().registerEvents(new MOTDListener(), this);
		Bukkit.getPluginManager().registerEvents(new TabListener(), this);
		Bukkit.getPluginManager().registerEvents(new TabListHeaderFooter(), this);
		Bukkit.getPluginManager().registerEvents(new AsyncPlayerChatListener(), this);
		Bukkit.getPluginManager().registerEvents(new WeatherListener(), this);
		Bukkit.getPluginManager().registerEvents(new CMD_not_found(), this);
		Bukkit.getPluginManager().registerEvents(new CMD_toggle_slash(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerQuitListener(), this);
		Bukkit.getPluginManager().registerEvents(new PremiumBootsListener(), this);

		// COMMANDS
		getCommand("gm").setExecutor(new CMD_gm());
		getCommand("help").setExecutor(new CMD_help());
		getCommand("ping").setExecutor(new CMD_ping());
		getCommand("rl").setExecutor(new CMD_rl());
		getCommand("kick").setExecutor(new CMD_kickcmd());
		getCommand("tc").setExecutor(new CMD_TeamChat());
		
		//BANSYSTEM KOMMANDOS
		getCommand("ban").setExecutor(new BanManager());
		// ban, unban and the listener below each get their own BanManager instance, so any
		// instance fields are not shared among them.
		getCommand("unban").setExecutor(new BanManager());
		
		//BANSYSTEM LISTENER
		getServer().getPluginManager().registerEvents(new BanManager(), this);
	}

	/**
	 * addDefault only registers fallback values. copyDefaults(true) plus saveConfig then writes
	 * every key missing from config.yml into the file, leaving values the server owner has already
	 * set unchanged. reloadConfig then rereads the saved file.
	 */
	private void loadConfig() {
		getConfig().addDefault("tablist.header", "&7Willkommen");
		getConfig().addDefault("tablist.fooder", "&7auf &e&lDeinServer.de");
		getConfig().addDefault("messages.MOTD", "&e&lDeinServer.de &7Der Beste Server");
		getConfig().addDefault("help.1", "&6Dein Help");
		getConfig().addDefault("help.2", "&6Dein Help");
		getConfig().addDefault("help.3", "&6Dein Help");
		getConfig().addDefault("help.4", "&6Dein Help");
		getConfig().addDefault("help.5", "&6Dein Help");
		getConfig().addDefault("help.6", "&6Dein Help");
		getConfig().addDefault("help.7", "&6Dein Help");
		getConfig().addDefault("help.8", "&6Dein Help");
		getConfig().addDefault("help.9", "&6Dein Help");
		getConfig().addDefault("help.10", "&6Dein Help");

		// Keys match those TabListener reads: OWNER, COOWNER, ADMIN, SRMOD, MOD, DEV, BUILDER,
		// SUPPORTER, YOUTUBER, PREMIUM, and SPIELER as the fallback. A prefix ending in a colour
		// code, such as "&4", also colours the player name that follows it.
		getConfig().addDefault("gruppen.OWNER.Prefix", "&4Owner &0| &4");
		getConfig().addDefault("gruppen.COOWNER.Prefix", "&4Co-Owner &0| &4");
		getConfig().addDefault("gruppen.ADMIN.Prefix", "&4Admin &0| &4");
		getConfig().addDefault("gruppen.SRMOD.Prefix", "&cSrMod &0| &c");
		getConfig().addDefault("gruppen.MOD.Prefix", "&cMod &0| &c");
		getConfig().addDefault("gruppen.DEV.Prefix", "&bDev &0| &b");
		getConfig().addDefault("gruppen.BUILDER.Prefix", "&2Builder &0| &2");
		getConfig().addDefault("gruppen.SUPPORTER.Prefix", "&9Sup &0| &9");
		getConfig().addDefault("gruppen.YOUTUBER.Prefix", "&5");
		getConfig().addDefault("gruppen.PREMIUM.Prefix", "&6");
		getConfig().addDefault("gruppen.SPIELER.Prefix", "&a");

		getConfig().addDefault("Jointitle.Title", "&6Willkommen &a%player% &6auf");
		getConfig().addDefault("Jointitle.SubTitle", "&6DeinServer.De");

		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Bukkit calls this only for commands without their own executor. Only "system rl" with
		// exactly one argument has an effect.
		if (cmd.getName().equalsIgnoreCase("system")) {
			if (args.length == 1 && args[0].equalsIgnoreCase("rl")) {
				sender.sendMessage(Data.prefix + "Das System wurde reloaded!");
				// Rereads config.yml. TabListener fetches the config on each join, so later joins
				// pick up changed prefixes.
				reloadConfig();
			}
		}
		// Always returns true, so Bukkit never shows the usage message, even for wrong or missing
		// arguments.
		return true;
	}

}
