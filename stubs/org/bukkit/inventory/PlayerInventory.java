// Stand-in for the Minecraft server API.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	private final ItemStack[] armour = new ItemStack[4];

	public PlayerInventory() {
		super(36);
	}

	public ItemStack[] getArmorContents() {
		return armour.clone();
	}

	public void setHelmet(ItemStack helmet) {
		armour[3] = helmet;
	}
}
