// Stand-in for the Minecraft server API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.inventory.EntityEquipment;

/**
 * Concrete here; Bukkit's Zombie is an interface.
 */
public class Zombie extends CraftEntity {

	private final EntityEquipment equipment = new EntityEquipment();
	private boolean baby;

	public Zombie(Location location) {
		super(EntityType.ZOMBIE, location);
	}

	public void setBaby(boolean baby) {
		this.baby = baby;
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}
}
