/*
 * Checks /kick, /tc, /gm, /ping and /rl with scripted players on StandInServer, where only names
 * given with op hold permissions, by looking for the lines each player is shown.
 */
package de.cyvito.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import de.cyvito.StandInRun;

public class CommandsTest extends StandInRun {
	@Test
	public void kickKicksWithReason() throws Exception {
		String out = run("op Alice", "join Alice", "join Bob", "chat Alice /kick Bob Spam hier", "chat Bob hallo");
		assertHas(out, "[Bob] kicked: §6System §8>> §7§fDu wurdest gekickt! Grund: §4Spam hier §fVon: §6Alice");
		assertHas(out, "[Alice] §6System §8>> §7Du hast den Spieler gekickt!");
		// Bob's chat after the kick gets Not online, so the kick also took him off the player
		// list.
		assertHas(out, "Not online: chat Bob hallo");
	}

	@Test
	public void kickRefusals() throws Exception {
		String out = run("op Alice", "join Alice", "join Bob", "chat Bob /kick Alice x", "chat Alice /kick Bob",
				"chat Alice /kick Carl x");
		// The second space belongs to the refusal text, since the server puts only one after the
		// name.
		assertHas(out, "[Bob]  §7Du hast keine Rechte");
		assertHas(out, "[Alice] §6System §8>> §7Bitte benutze /kick [SPIELER] [GRUND]");
		assertHas(out, "[Alice] §6System §8>> §7Dieser Spieler ist nicht Online!");
		assertFalse(out, out.contains("kicked:"));
	}

	@Test
	public void teamChatReachesHoldersOnly() throws Exception {
		String out = run("op Alice", "op Bob", "join Alice", "join Bob", "join Carl", "chat Alice /tc hallo team",
				"chat Carl /tc x", "chat Alice /tc");
		assertHas(out, "[Alice] §6TeamChat §7| Alice §8>> §f hallo team");
		assertHas(out, "[Bob] §6TeamChat §7| Alice §8>> §f hallo team");
		assertFalse(out, out.contains("[Carl] §6TeamChat"));
		assertHas(out, "[Carl]  §7Du hast keine Rechte");
		assertHas(out, "[Alice] §6System §8>> §7Mache /tc [NACHRICHT]");
	}

	@Test
	public void gmSetsModeOrRefuses() throws Exception {
		String out = run("op Alice", "join Alice", "join Bob", "chat Alice /gm 1", "chat Alice /gm 5", "chat Bob /gm 1");
		assertHas(out, "[Alice] game mode: CREATIVE");
		assertHas(out, "[Alice] §6System §8>> §7Bitte benutze /gm [0|1|2|3]");
		assertHas(out, "[Bob]  §7Du hast keine Rechte");
		// /gm 5 fails the digit check and Bob lacks system.gm, so only Alice's /gm 1, index 1,
		// changes a mode.
		assertEquals(1, count(out, "game mode:"));
	}

	@Test
	public void pingShowsLatencyFromJoin() throws Exception {
		// The number after the joining name sets the ping that getPing returns.
		assertHas(run("join Alice 42", "chat Alice /ping"), "[Alice] §6System §8>> §7Dein Ping: §642ms");
	}

	@Test
	public void rlReloadsOnceForHoldersOnly() throws Exception {
		// Bob's /rl is refused; the Runnable then rewrites config.yml and Alice's 7rl is expected
		// to reload once, so the later motd shows the new MOTD, and Carl, joining after the
		// reload, still gets exactly one title because the old listeners were dropped.
		String out = run("op Alice", "join Alice", "join Bob", "chat Bob /rl",
				write("plugins/System/config.yml", "messages:\n  MOTD: '&cNeu'\n"), "chat Alice 7rl", "motd", "join Carl");
		assertHas(out, "[Bob]  §7Du hast keine Rechte");
		assertEquals(1, count(out, "[Bob] §6System §8>> §7§aDer Server wurde neu geladen!"));
		assertHas(out, "MOTD: §cNeu");
		assertEquals(1, count(out, "[Carl] title:"));
	}
}
