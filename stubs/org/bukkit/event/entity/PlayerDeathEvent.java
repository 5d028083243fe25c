// Stand-in for the Minecraft server API.
package org.bukkit.event.entity;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends EntityDeathEvent {

	/**
	 * Starts with no drops and 0 exp; Bukkit passes them in.
	 */
	public PlayerDeathEvent(Player player) {
		super(player, new ArrayList<ItemStack>(), 0);
	}

	@Override
	public Player getEntity() {
		return (Player) super.getEntity();
	}
}
