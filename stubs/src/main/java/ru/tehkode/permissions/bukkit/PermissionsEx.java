// Stand-in for the PermissionsEx plugin: a player's groups come from
// plugins/PermissionsEx/permissions.yml under the stand-in server's folder, read at each call:
// users: NAME: group: [Admin, ...]
package ru.tehkode.permissions.bukkit;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import standin.StandInServer;

public class PermissionsEx {
	public static PermissionUser getUser(Player player) {
		File file = new File(StandInServer.server.folder, "plugins/PermissionsEx/permissions.yml");
		Object groups = YamlConfiguration.loadConfiguration(file).get("users." + player.getName() + ".group");
		return new PermissionUser(groups instanceof List ? (List<?>) groups : Collections.emptyList());
	}
}
