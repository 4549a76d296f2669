// Stand-in for PermissionsEx's PermissionUser: the groups of one player.
package ru.tehkode.permissions;

import java.util.List;

public class PermissionUser {
	private final List<?> groups;

	public PermissionUser(List<?> groups) {
		this.groups = groups;
	}

	public boolean inGroup(String group) {
		for (Object name : groups) {
			if (group.equalsIgnoreCase(String.valueOf(name))) {
				return true;
			}
		}
		return false;
	}
}
