// Stand-in for the Bukkit API's PlayerInventory.
package org.bukkit.inventory;

public interface PlayerInventory {
	void setBoots(ItemStack boots);
}
