// Stand-in for the Bukkit API's Server; standin.StandInServer implements it.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();
}
