/*
 * Checks that PermissionsEx groups give tab names and chat lines their prefixes, and that the
 * tablist header and fooder from config.yml are sent on join.
 */
package de.cyvito.listener;

import org.junit.Test;

import de.cyvito.StandInRun;

public class GroupsTest extends StandInRun {
	@Test
	public void tabNameAndChatCarryGroupPrefix() throws Exception {
		// Calling run at once writes the file before the server starts, rather than between script
		// lines.
		write("plugins/PermissionsEx/permissions.yml",
				"users:\n  Alice:\n    group: [Admin]\n  Carl:\n    group: [Co-Owner]\n  Dora:\n    group: [Moderator]\n").run();
		String out = run("join Alice", "join Carl", "join Dora", "join Eve", "chat Alice a", "chat Carl c", "chat Dora d",
				"chat Eve e", "chat Eve 100% mehr");
		assertHas(out, "[Alice] tab name: §4Admin §0| §4Alice");
		assertHas(out, "[Carl] tab name: §4Co-Owner §0| §4Carl");
		assertHas(out, "[Dora] tab name: §cMod §0| §cDora");
		assertHas(out, "[Eve] tab name: §aEve");
		assertHas(out, "[Eve] §4Admin §0| §4Alice§8 » §fa");
		assertHas(out, "[Eve] §4Co-Owner §0| §4Carl §8» §fc");
		assertHas(out, "[Eve] §cMod §0| §cDora §8» §fd");
		assertHas(out, "[Alice] §aEve§8 » §fe");
		// The % in the text checks that a message with a percent sign still comes through intact.
		assertHas(out, "[Alice] §aEve§8 » §f100% mehr");
	}

	@Test
	public void joinSetsTabHeaderAndFooter() throws Exception {
		write("plugins/System/config.yml", "tablist:\n  header: '&7Hallo'\n  fooder: '&eTschüss'\n").run();
		assertHas(run("join Alice"), "[Alice] tab header: §7Hallo / footer: §eTschüss");
	}
}
