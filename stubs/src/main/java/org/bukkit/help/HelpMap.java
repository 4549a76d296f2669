// Stand-in for the Bukkit API's HelpMap.
package org.bukkit.help;

public interface HelpMap {
	HelpTopic getHelpTopic(String name);
}
