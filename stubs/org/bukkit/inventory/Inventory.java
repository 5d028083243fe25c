// Stand-in for the Minecraft server API.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * An array-backed class here, whereas Bukkit declares Inventory as an interface.
 */
public class Inventory {

	private final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public void clear() {
		Arrays.fill(slots, null);
	}
}
