/*
 * Checks start-up and listeners on StandInServer: defaults written around existing config values,
 * gebannt.yml, the MOTD, cancelled weather, the join title without join or quit lines, /help and
 * 7help, unknown commands, /system rl and boots for players with permission.
 */
package de.cyvito.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import de.cyvito.StandInRun;

public class PluginTest extends StandInRun {
	@Test
	public void startWritesMissingDefaultsAndKeepsValues() throws Exception {
		write("plugins/System/config.yml", "help:\n  '1': '&6Eigene Hilfe'\n").run();
		// stop ends the script at once, so only enabling runs.
		String out = run("stop");
		assertHas(out, "§6System §8>> §7§aDas System wurde Aktiviert !");
		YamlConfiguration config = yaml("plugins/System/config.yml");
		// help.1 keeps the value written before start, while the absent help.10 gets its default.
		assertEquals("&6Eigene Hilfe", config.getString("help.1"));
		assertEquals("&6Dein Help", config.getString("help.10"));
		assertEquals("&4Co-Owner &0| &4", config.getString("gruppen.COOWNER.Prefix"));
		assertTrue(new File(folder.getRoot(), "plugins/System/gebannt.yml").exists());
	}

	@Test
	public void motdTurnsColoursAndPrefix() throws Exception {
		write("plugins/System/config.yml", "messages:\n  MOTD: '%prefix%&aHallo'\n").run();
		String out = run("motd");
		assertHas(out, "MOTD: §6System §8>> §7§aHallo");
	}

	@Test
	public void weatherStays() throws Exception {
		assertHas(run("weather"), "world: weather unchanged");
	}

	@Test
	public void joinShowsTitleWithoutJoinOrQuitMessage() throws Exception {
		String out = run("join Alice", "quit Alice");
		assertHas(out, "[Alice] title: §6Willkommen §aAlice §6auf / §6DeinServer.De");
		assertFalse(out, out.contains("joined the game") || out.contains("left the game"));
	}

	@Test
	public void helpShowsTenLinesAlsoAsSeven() throws Exception {
		String out = run("join Alice", "chat Alice /help", "chat Alice 7help");
		// /help and 7help each give the header once and ten help lines, hence 2 and 20.
		assertEquals(2, count(out, "[Alice] §6System §8>> §7§cHILFE"));
		assertEquals(20, count(out, "[Alice] §6Dein Help"));
		assertHas(out, "Dein Command wurde korregiert");
		assertFalse(out, out.contains("7help"));
	}

	@Test
	public void unknownCommandGetsNoticeAndDoesNotRun() throws Exception {
		String out = run("join Alice", "chat Alice /foo bar");
		assertHas(out, "[Alice] §6System §8>> §7§7Der Command §8[§6/foo bar§8] §7existiert nicht !");
		// Without the server's reply, the plugin's notice must have cancelled the line before
		// dispatch.
		assertFalse(out, out.contains("Unknown command"));
	}

	@Test
	public void systemRlReadsChangedConfig() throws Exception {
		// The first motd is expected to show the default although the file changed, since the
		// config is read again only on /system rl; the console's system rl then picks up the
		// second write.
		String out = run("join Alice", write("plugins/System/config.yml", "messages:\n  MOTD: '&cNeu'\n"), "motd",
				"chat Alice /system rl", "motd", write("plugins/System/config.yml", "messages:\n  MOTD: '&bKonsole'\n"),
				"system rl", "motd");
		assertHas(out, "[Alice] §6System §8>> §7Das System wurde reloaded!");
		assertHas(out, "MOTD: §e§lDeinServer.de");
		assertHas(out, "MOTD: §cNeu");
		assertHas(out, "[CONSOLE] §6System §8>> §7Das System wurde reloaded!");
		assertHas(out, "MOTD: §bKonsole");
	}

	@Test
	public void premiumBootsOnlyWithPermission() throws Exception {
		String out = run("op Alice", "join Alice", "join Bob");
		// Only Alice, given op, gets boots, as StandInServer grants permissions to ops alone.
		assertHas(out, "[Alice] boots: ItemStack{317 x 1}");
		assertFalse(out, out.contains("[Bob] boots"));
	}
}
