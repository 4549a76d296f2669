/*
 * Checks every player command before it is dispatched, and cancels it with a notice when the
 * server help map has no topic for its first word.
 */
package de.cyvito.commands;

import de.cyvito.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;

public class CMD_not_found implements Listener {
	@EventHandler
	public void on(PlayerCommandPreprocessEvent e)
	{
	Player p = e.getPlayer();
	// The first word still has its leading slash, for example '/spawn', and that is the form used
	// for the help-topic lookup.
	String CMD = e.getMessage().split(" ")[0];
	HelpTopic helptopic = Bukkit.getHelpMap().getHelpTopic(CMD);
	if (helptopic == null)
	{
	// The notice repeats the whole typed line, arguments included.
	p.sendMessage(Data.prefix + "§7Der Command §8[§6" + e.getMessage() + "§8] §7existiert nicht !");
	e.setCancelled(true);
	} else
	{
	e.setCancelled(false);
	}
	}
}
