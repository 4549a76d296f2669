// Stand-in for the TitleAPI plugin: the stand-in server shows the tab-list header and footer as a
// line naming the player.
package com.connorlinfoot.titleapi;

import org.bukkit.entity.Player;

public class TitleAPI {
	public static void sendTabTitle(Player player, String header, String footer) {
		System.out.println("[" + player.getName() + "] tab header: " + header + " / footer: " + footer);
	}
}
