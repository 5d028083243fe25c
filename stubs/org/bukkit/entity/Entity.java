// Stand-in for the Minecraft server API.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Concrete here, with setLocation; Bukkit's Entity is an interface that moves entities by
 * teleport.
 */
public class Entity {

	private final EntityType type;
	private Location location;
	private String customName;
	private boolean customNameVisible;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}

	public void remove() {
		location.getWorld().getEntities().remove(this);
	}
}
