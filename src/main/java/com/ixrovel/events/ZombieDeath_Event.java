/*
 * Turns the death of any named zombie into a drop of the items saved for that name. Vanilla drops
 * and experience are cleared first, the stored items fall at the death spot, and the
 * "Zombies.<name>" record is deleted so the player's next join finds the zombie dead.
 */
package com.ixrovel.events;

import com.ixrovel.Suro;
import com.ixrovel.utils.ZombieSpawn;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class ZombieDeath_Event implements Listener {
	
	private final Suro plugin;
	
	public ZombieDeath_Event(Suro plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onZombieDeath(EntityDeathEvent e) {
		if (!(e.getEntityType() == EntityType.ZOMBIE)) return;
		Zombie z = (Zombie) e.getEntity();
		// Every custom-named zombie is treated as a player zombie; one without a record drops
		// nothing.
		if(z.getCustomName() == null) return;
		e.setDroppedExp(0);
		e.getDrops().clear();
		Location loc = z.getLocation();
		ZombieSpawn zs = new ZombieSpawn(Suro.plugin);
		ArrayList<ItemStack> items = zs.dropItems(z.getCustomName());
		for(int i = 0; i< items.size(); i++) {
			loc.getWorld().dropItemNaturally(loc, items.get(i));
		}
		// Setting the section to null deletes it, which makes isAlive return false.
		plugin.getConfig().set("Zombies."+z.getCustomName(), null);
		plugin.saveConfig();
	}
	
	
	
	
	
	

}
