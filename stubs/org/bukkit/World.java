// Stand-in for the Minecraft server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private final List<Entity> entities = new ArrayList<Entity>();
	private Difficulty difficulty = Difficulty.EASY;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Ignores type and always makes a Zombie, unlike Bukkit's spawn.
	 */
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		return type.cast(add(new Zombie(location)));
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		return (Item) add(new Item(location, item));
	}

	private Entity add(Entity entity) {
		entities.add(entity);
		return entity;
	}

	/**
	 * A live list, unlike Bukkit's copy, so removing from it removes entities.
	 */
	public List<Entity> getEntities() {
		return entities;
	}

	public List<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		List<Entity> nearby = new ArrayList<Entity>();
		for (Entity entity : entities) {
			Location at = entity.getLocation();
			if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
					&& Math.abs(at.getZ() - location.getZ()) <= z) {
				nearby.add(entity);
			}
		}
		return nearby;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}
}
