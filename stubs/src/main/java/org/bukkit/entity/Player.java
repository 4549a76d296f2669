// Stand-in for the Bukkit API's Player, with the members the plugin calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	String getDisplayName();

	void kickPlayer(String message);

	void sendTitle(String title, String subtitle);

	void setPlayerListName(String name);

	PlayerInventory getInventory();

	void setGameMode(GameMode mode);

	int getPing();
}
