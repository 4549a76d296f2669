/*
 * Gives each joining player a tab list name made of a group prefix and their display name. On
 * PlayerJoinEvent it checks the player's PermissionsEx groups in a fixed order and takes the
 * prefix of the first match from the plugin config under gruppen.<KEY>.Prefix. It turns '&' colour
 * codes into '§' before setting the name. The config keys are written by hand and don't always
 * match the group names: SrMod reads SRMOD and Moderator reads MOD. Renaming a group therefore
 * means editing both places.
 */
package de.cyvito.listener;

import de.cyvito.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class TabListener implements Listener {

	/**
	 * Read once, when the listener is built, so Main.plugin must already be set; onEnable assigns
	 * it before registering this listener.
	 */
	private Main plugin = Main.getPlugin();

	@EventHandler
	public void on(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// The order of the checks sets priority, and the first group that matches wins. A player
		// in both Admin and Owner gets the Admin prefix, because Admin is checked first. Each
		// branch queries PermissionsEx again.
		if (PermissionsEx.getUser(p).inGroup("Admin")) {
			String ADMIN = plugin.getConfig().getString("gruppen.ADMIN.Prefix");
			// The regex "&" has no special meaning, so each ampersand is swapped for '§'. For
			// example, the default "&4Admin &0| &4" becomes "§4Admin §0| §4", and the display name
			// follows straight after it.
			ADMIN = ADMIN.replaceAll("&", "§");
			p.setPlayerListName(ADMIN + p.getDisplayName());
		} else if (PermissionsEx.getUser(p).inGroup("SrMod")) {
			String SRMOD = plugin.getConfig().getString("gruppen.SRMOD.Prefix");
			SRMOD = SRMOD.replaceAll("&", "§");
			p.setPlayerListName(SRMOD + p.getDisplayName());
		} else if (PermissionsEx.getUser(p).inGroup("Moderator")) {
			String MOD = plugin.getConfig().getString("gruppen.MOD.Prefix");
			MOD = MOD.replaceAll("&", "§");
			p.setPlayerListName(MOD + p.getDisplayName());
		} else if (PermissionsEx.getUser(p).inGroup("Owner")) {
			String OWNER = plugin.getConfig().getString("gruppen.OWNER.Prefix");
			OWNER = OWNER.replaceAll("&", "§");
			p.setPlayerListName(OWNER + p.getDisplayName());
		} else if (PermissionsEx.getUser(p).inGroup("Co-Owner")) {
			String COOWNER = plugin.getConfig().getString("gruppen.COOWNER.Prefix");
			COOWNER = COOWNER.replaceAll("&", "§");
			p.setPlayerListName(COOWNER + p.getDisplayName());
		} else if (PermissionsEx.getUser(p).inGroup("YouTuber")) {
			String YOUTUBER = plugin.getConfig().getString("gruppen.YOUTUBER.Prefix");
			YOUTUBER = YOUTUBER.replaceAll("&", "§");
			p.setPlayerListName(YOUTUBER + p.getDisplayName());
		} else if (PermissionsEx.getUser(p).inGroup("Supporter")) {
			String SUPPORTER = plugin.getConfig().getString("gruppen.SUPPORTER.Prefix");
			SUPPORTER = SUPPORTER.replaceAll("&", "§");
			p.setPlayerListName(SUPPORTER + p.getDisplayName());
		} else if (PermissionsEx.getUser(p).inGroup("Developer")) {
			String DEV = plugin.getConfig().getString("gruppen.DEV.Prefix");
			DEV = DEV.replaceAll("&", "§");
			p.setPlayerListName(DEV + p.getDisplayName());
		} else if (PermissionsEx.getUser(p).inGroup("Premium")) {
			String PREMIUM = plugin.getConfig().getString("gruppen.PREMIUM.Prefix");
			PREMIUM = PREMIUM.replaceAll("&", "§");
			p.setPlayerListName(PREMIUM + p.getDisplayName());
		} else if (PermissionsEx.getUser(p).inGroup("Builder")) {
			String BUILDER = plugin.getConfig().getString("gruppen.BUILDER.Prefix");
			BUILDER = BUILDER.replaceAll("&", "§");
			p.setPlayerListName(BUILDER + p.getDisplayName());
		} else {
			String SPIELER = plugin.getConfig().getString("gruppen.SPIELER.Prefix");
			SPIELER = SPIELER.replaceAll("&", "§");
			p.setPlayerListName(SPIELER + p.getDisplayName());

		}
	}
}
