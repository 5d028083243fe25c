package com.ixrovel.events;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class ZombieRename_Event implements Listener {
	
	
	@EventHandler
	public void onZombieRename(PlayerInteractEntityEvent e) {
		// A zombie's custom name is the key of its player's entry under "Zombies", so a name tag
		// may not change it.
		if (!(e.getRightClicked().getType() == EntityType.ZOMBIE)) return;
		// Only a name tag in hand cancels the click; an empty hand or any other item still reaches
		// the zombie.
		if(e.getPlayer().getItemInHand().getType() == Material.NAME_TAG) {
			e.setCancelled(true);
		}
	}
	
	
}
