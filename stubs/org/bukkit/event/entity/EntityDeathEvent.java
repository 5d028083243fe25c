// Stand-in for the Minecraft server API.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

/**
 * Holds any Entity; Bukkit's version extends EntityEvent with a LivingEntity.
 */
public class EntityDeathEvent {

	private final Entity entity;
	private final List<ItemStack> drops;
	private int droppedExp;

	public EntityDeathEvent(Entity entity, List<ItemStack> drops, int droppedExp) {
		this.entity = entity;
		this.drops = drops;
		this.droppedExp = droppedExp;
	}

	public Entity getEntity() {
		return entity;
	}

	public EntityType getEntityType() {
		return entity.getType();
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public int getDroppedExp() {
		return droppedExp;
	}

	public void setDroppedExp(int droppedExp) {
		this.droppedExp = droppedExp;
	}
}
