// Stand-in for the Minecraft server API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CraftEntity extends Entity {

	/**
	 * A fresh handle per wrapper; Bukkit's CraftEntity wraps an existing server entity.
	 */
	private final net.minecraft.server.v1_8_R3.Entity handle = new net.minecraft.server.v1_8_R3.Entity();

	public CraftEntity(EntityType type, Location location) {
		super(type, location);
	}

	public net.minecraft.server.v1_8_R3.Entity getHandle() {
		return handle;
	}
}
