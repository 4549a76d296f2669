/*
 * Checks /ban and /unban through StandInServer: a ban kicks the target once, stores the kick text
 * under gebannt.spieler.NAME in gebannt.yml and refuses logins until an unban, and neither command
 * works for a player without permission.
 */
package de.cyvito.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import de.cyvito.StandInRun;

public class BanManagerTest extends StandInRun {
	private static final String GEBANNT = "plugins/System/gebannt.yml";

	@Test
	public void banKicksOnceAndStoresReason() throws Exception {
		String out = run("op Alice", "join Alice", "join Bob", "chat Alice /ban Bob Hacking Fly");
		String text = "§6System §8>> §7§fDu wurdest gebannt! Grund: §4Hacking Fly §fVon: §6Alice";
		assertEquals(1, count(out, "[Bob] kicked: " + text));
		assertEquals(text, yaml(GEBANNT).getString("gebannt.spieler.Bob"));
		assertHas(out, "[Alice] §6System §8>> §7Du hast den Spieler §6Bob §7gebannt!");
	}

	@Test
	public void banRefusesLoginAcrossRestartUntilUnban() throws Exception {
		// This run bans from the console and ends; the next run is a new server on the same
		// folder, so the refused login shows the ban was read back from the file.
		run("ban Bob &cCheating");
		String out = run("join Bob", "unban Bob", "join Bob", "unban Bob");
		// The reason's &c arrives as §c, so colour codes in a reason get translated.
		assertHas(out, "[Bob] login refused: §6System §8>> §7§fDu wurdest gebannt! Grund: §4§cCheating §fVon: §6CONSOLE");
		assertHas(out, "[CONSOLE] §6System §8>> §7Du hast den Spieler §6Bob §7erfolgreich entbannt");
		assertHas(out, "[Bob] title:");
		assertHas(out, "[CONSOLE] §6System §8>> §7Der Spieler §6Bob §7ist nicht gebannt!");
	}

	@Test
	public void banAndUnbanNeedPermission() throws Exception {
		String out = run("ban Carl x", "join Alice", "join Bob", "chat Alice /ban Bob x", "chat Alice /unban Carl");
		assertFalse(out, out.contains("kicked:"));
		assertNull(yaml(GEBANNT).get("gebannt.spieler.Bob"));
		assertFalse(out, out.contains("entbannt"));
		assertNotNull(yaml(GEBANNT).get("gebannt.spieler.Carl"));
	}
}
