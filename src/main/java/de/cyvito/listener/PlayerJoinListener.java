/*
 * On join, clears the join message and shows the player a title and subtitle from Jointitle.Title
 * and Jointitle.SubTitle. The & codes are converted and %player% is replaced by the display name.
 */
package de.cyvito.listener;

import de.cyvito.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    private Main plugin = Main.getPlugin();

    @EventHandler
    public void on(PlayerJoinEvent e) {
    Player p = e.getPlayer();
    String TITLE1 = plugin.getConfig().getString("Jointitle.Title");
    TITLE1 = TITLE1.replaceAll("&", "§");
    // Colour codes are converted before the name goes in, so an & inside a display name is left as
    // it is.
    TITLE1 = TITLE1.replaceAll("%player%", p.getDisplayName());
    String TITLE2 = plugin.getConfig().getString("Jointitle.SubTitle");
    TITLE2 = TITLE2.replaceAll("&", "§");
    TITLE2 = TITLE2.replaceAll("%player%", p.getDisplayName());

    e.setJoinMessage("");
    p.sendTitle(TITLE1, TITLE2);

    }
    
}
