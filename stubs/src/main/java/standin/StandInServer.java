// Stand-in for a Bukkit server, not a game server: it loads the plugin named in plugin.yml, then
// takes console lines that play the players (see README.md) and shows, as one line naming the
// player, everything it does to or for one.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
	public static StandInServer server;

	/** The server's folder; the plugin's data folder is plugins/NAME below it. */
	public final File folder;
	/** Online players by lower-case name. */
	public final Map<String, Player> players = new LinkedHashMap<>();
	/** The plugin's commands and their help topics ("/name"), by lower-case name. */
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final Map<String, HelpTopic> topics = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Set<String> ops = new HashSet<>();
	/** Tasks for the main thread, run after each console line (one tick). */
	private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final Thread mainThread = Thread.currentThread();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};
	private String pluginName;
	private JavaPlugin plugin;

	private StandInServer(File folder) {
		this.folder = folder;
	}

	/** Starts the server in the folder given, or the current one, on the console. */
	public static void main(String[] args) throws Exception {
		run(new File(args.length > 0 ? args[0] : "."),
				new BufferedReader(new InputStreamReader(System.in, "UTF-8")),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
	}

	/** Loads the plugin, then runs each line of in until "stop" or its end; all output goes to out. */
	public static void run(File folder, BufferedReader in, PrintStream out) throws Exception {
		System.setOut(out);
		server = new StandInServer(folder);
		server.load();
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.console(line.trim());
			} catch (Exception e) {
				error("Could not run console line: " + line, e);
			}
			for (Runnable task; (task = server.tasks.poll()) != null;) {
				try {
					task.run();
				} catch (Exception e) {
					error("Could not run a task of " + server.pluginName, e);
				}
			}
		}
		System.out.println("Disabling " + server.pluginName);
	}

	private static void error(String what, Throwable e) {
		System.out.println("[ERROR] " + what);
		e.printStackTrace(System.out);
	}

	private void load() throws Exception {
		Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		pluginName = (String) yml.get("name");
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			String key = name.toString().toLowerCase();
			commands.put(key, new PluginCommand(name.toString()));
			topics.put("/" + key, new HelpTopic() {
			});
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + pluginName);
		System.out.println("Enabling " + pluginName);
		plugin.onEnable();
	}

	/** Disables the plugin, drops its listeners and commands, then loads and enables it anew. */
	public void reload() {
		System.out.println("Disabling " + pluginName);
		handlers.clear();
		commands.clear();
		topics.clear();
		try {
			load();
		} catch (Exception e) {
			error("Could not load " + pluginName, e);
		}
	}

	private void console(String line) throws InterruptedException {
		String[] words = line.split(" ", 3);
		Online player = words.length > 1 ? (Online) players.get(words[1].toLowerCase()) : null;
		if ((words[0].equals("chat") || words[0].equals("quit")) && player == null) {
			System.out.println("Not online: " + line);
		} else if (words[0].equals("join")) {
			join(new Online(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0));
		} else if (words[0].equals("chat")) {
			chat(player, words[2]);
		} else if (words[0].equals("quit")) {
			quit(player);
		} else if (words[0].equals("op")) {
			ops.add(words[1].toLowerCase());
		} else if (words[0].equals("motd")) {
			ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server");
			fire(ping);
			System.out.println("MOTD: " + ping.getMotd());
		} else if (words[0].equals("weather")) {
			WeatherChangeEvent weather = new WeatherChangeEvent();
			fire(weather);
			System.out.println(weather.isCancelled() ? "world: weather unchanged" : "world: rain started");
		} else if (!line.isEmpty()) {
			dispatch(console, line);
		}
	}

	private void join(Online player) {
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		fire(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			player.show("login refused: " + login.getKickMessage());
			return;
		}
		players.put(player.name.toLowerCase(), player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, player.name + " joined the game");
		fire(join);
		announce(join.getJoinMessage());
	}

	private void quit(Online player) {
		PlayerQuitEvent quit = new PlayerQuitEvent(player, player.name + " left the game");
		fire(quit);
		players.remove(player.name.toLowerCase());
		announce(quit.getQuitMessage());
	}

	private void announce(String message) {
		if (message != null && !message.isEmpty()) {
			System.out.println(message);
		}
	}

	private void chat(Online player, String text) throws InterruptedException {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent command = new PlayerCommandPreprocessEvent(player, text);
			fire(command);
			if (!command.isCancelled()) {
				dispatch(player, text.substring(1));
			}
		} else {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, text);
			Thread async = new Thread(() -> fire(chat), "Async Chat Thread");
			async.start();
			async.join();
			if (!chat.isCancelled()) {
				String line = String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage());
				for (Player online : new ArrayList<>(players.values())) {
					online.sendMessage(line);
				}
			}
		}
	}

	/** Runs a command line (without "/") as the sender; false when no such command exists. */
	public boolean dispatch(CommandSender sender, String line) {
		if (Thread.currentThread() != mainThread) {
			throw new IllegalStateException("Asynchronous command dispatch!");
		}
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		CommandExecutor executor = command.executor != null ? command.executor : plugin;
		try {
			// The return value is dropped here; Bukkit's PluginCommand sends the usage text from
			// plugin.yml when onCommand returns false, and turns an exception into a
			// CommandException instead of only printing it.
			executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Exception e) {
			error("Unhandled exception executing command '" + words[0] + "' in plugin " + pluginName, e);
		}
		return true;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin owner, Runnable task) {
		// Tasks run after the current console line and the id is the queue length; Bukkit runs a
		// delayed task on the next tick and returns a task id, or -1 when scheduling fails.
		tasks.add(task);
		return tasks.size();
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	private void fire(Event event) {
		// Handlers run in list order; Bukkit sorts them by EventHandler priority and skips
		// cancelled events for ignoreCancelled handlers.
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					error("Could not pass event " + event.getClass().getSimpleName() + " to " + pluginName,
							e instanceof InvocationTargetException ? e.getCause() : e);
				}
			}
		}
	}

	private class Online implements Player {
		final String name;
		final int ping;

		Online(String name, int ping) {
			this.name = name;
			this.ping = ping;
		}

		void show(String what) {
			System.out.println("[" + name + "] " + what);
		}

		public String getName() {
			return name;
		}

		public String getDisplayName() {
			return name;
		}

		public void sendMessage(String message) {
			show(message);
		}

		/**
		 * Every permission belongs to ops alone here; Bukkit grants permissions whose default is
		 * true to everyone and withholds those whose default is false even from ops.
		 */
		public boolean hasPermission(String permission) {
			return ops.contains(name.toLowerCase());
		}

		/**
		 * Goes straight to the quit path; Bukkit fires a PlayerKickEvent first, which a listener
		 * can cancel.
		 */
		public void kickPlayer(String message) {
			show("kicked: " + message);
			quit(this);
		}

		public void sendTitle(String title, String subtitle) {
			show("title: " + title + " / " + subtitle);
		}

		public void setPlayerListName(String listName) {
			show("tab name: " + listName);
		}

		public PlayerInventory getInventory() {
			return boots -> show("boots: " + boots);
		}

		public void setGameMode(GameMode mode) {
			show("game mode: " + mode);
		}

		public int getPing() {
			return ping;
		}
	}
}
