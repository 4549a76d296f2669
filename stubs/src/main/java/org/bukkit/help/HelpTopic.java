// Stand-in for the Bukkit API's HelpTopic.
package org.bukkit.help;

public abstract class HelpTopic {
}
