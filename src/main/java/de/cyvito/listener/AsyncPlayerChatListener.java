/*
 * Sets the chat format from the sender's PermissionsEx group. Groups are tested in a fixed order,
 * and the first match picks a prefix from gruppen.<GROUP>.Prefix in the plugin config, with &
 * turned into section signs. Players in none of the listed groups fall back to the SPIELER prefix.
 * The message text itself comes in through the %2$s placeholder of the format.
 */
package de.cyvito.listener;

import de.cyvito.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class AsyncPlayerChatListener implements Listener {

	/**
	 * Captured once when the listener is built; each chat event reads the current config through
	 * it.
	 */
	private Main plugin = Main.getPlugin();
	
    @EventHandler
    public void on(AsyncPlayerChatEvent e) {
      Player p = e.getPlayer();
      // Order decides the outcome for players in several groups. For example, someone in both
      // Admin and Owner gets the Admin prefix because that branch is tested first.
      if (PermissionsEx.getUser(p).inGroup("Admin")) {
    	String ADMIN = plugin.getConfig().getString("gruppen.ADMIN.Prefix");
    	// Every group key used must be defined, since getString returns null for a missing key and
    	// replaceAll would then throw.
    	ADMIN = ADMIN.replaceAll("&", "§");
        // The prefix and name are placed directly into a format string, so any % in a configured
        // prefix is read as a format specifier. %2$s is the chat message argument.
        e.setFormat(ADMIN + p.getName() + "§8 » §f%2$s");
      } else if (PermissionsEx.getUser(p).inGroup("Owner")) {
      	String OWNER = plugin.getConfig().getString("gruppen.OWNER.Prefix");
      	OWNER = OWNER.replaceAll("&", "§");
          e.setFormat(OWNER + p.getName() + " §8» §f%2$s");
      } else if (PermissionsEx.getUser(p).inGroup("Co-Owner")) {
      	String COOWNER = plugin.getConfig().getString("gruppen.COOWNER.Prefix");
      	COOWNER = COOWNER.replaceAll("&", "§");
          e.setFormat(COOWNER + p.getName() + " §8» §f%2$s");
      } else if (PermissionsEx.getUser(p).inGroup("Moderator")) {
      	String MOD = plugin.getConfig().getString("gruppen.MOD.Prefix");
      	MOD = MOD.replaceAll("&", "§");
          e.setFormat(MOD + p.getName() + " §8» §f%2$s");
      } else if (PermissionsEx.getUser(p).inGroup("Developer")) {
      	String DEV = plugin.getConfig().getString("gruppen.DEV.Prefix");
      	DEV = DEV.replaceAll("&", "§");
          e.setFormat(DEV + p.getName() + " §8» §f%2$s");
      } else if (PermissionsEx.getUser(p).inGroup("Builder")) {
      	String BUILDER = plugin.getConfig().getString("gruppen.BUILDER.Prefix");
      	BUILDER = BUILDER.replaceAll("&", "§");
          e.setFormat(BUILDER + p.getName() + " §8» §f%2$s");
      } else if (PermissionsEx.getUser(p).inGroup("SrMod")) {
      	String SRMOD = plugin.getConfig().getString("gruppen.SRMOD.Prefix");
      	SRMOD = SRMOD.replaceAll("&", "§");
          e.setFormat(SRMOD + p.getName() + " §8» §f%2$s");
      } else if (PermissionsEx.getUser(p).inGroup("YouTuber")) {
      	String YOUTUBER = plugin.getConfig().getString("gruppen.YOUTUBER.Prefix");
      	YOUTUBER = YOUTUBER.replaceAll("&", "§");
          e.setFormat(YOUTUBER + p.getName() + " §8» §f%2$s");
      } else if (PermissionsEx.getUser(p).inGroup("Premium")) {
      	String PREMIUM = plugin.getConfig().getString("gruppen.PREMIUM.Prefix");
      	PREMIUM = PREMIUM.replaceAll("&", "§");
          e.setFormat(PREMIUM + p.getName() + " §8» §f%2$s");
      } else if (PermissionsEx.getUser(p).inGroup("Supporter")) {
      	String SUPPORTER = plugin.getConfig().getString("gruppen.SUPPORTER.Prefix");
      	SUPPORTER = SUPPORTER.replaceAll("&", "§");
          e.setFormat(SUPPORTER + p.getName() + " §8» §f%2$s");
      } else {
      	String SPIELER = plugin.getConfig().getString("gruppen.SPIELER.Prefix");
      	SPIELER = SPIELER.replaceAll("&", "§");
          // Only this fallback uses the display name. Ordinary players therefore show their
          // nickname, while players in a listed group show their account name.
          e.setFormat(SPIELER + p.getDisplayName() + "§8 » §f%2$s");
      }
    }
}
