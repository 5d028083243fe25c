/*
 * When a registered player quits in survival or adventure, a zombie is spawned at their spot and
 * their inventory is saved for it. Spectators, creative players and unregistered names leave
 * nothing behind.
 */
package com.ixrovel.events;

import com.ixrovel.Suro;
import com.ixrovel.utils.ZombieSpawn;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave_Event implements Listener {

	
  private final Suro plugin;
  
  public PlayerLeave_Event(Suro plugin)
  {
    this.plugin = plugin;
  }

  
  /**
   * HIGHEST runs after lower-priority listeners, with the player's final location and inventory
   * still readable.
   */
  @EventHandler(priority=EventPriority.HIGHEST)
  public void onLeave(PlayerQuitEvent e) {
     if(e.getPlayer().getGameMode() == GameMode.SPECTATOR || e.getPlayer().getGameMode() == GameMode.CREATIVE) { 
    	 return; 
     } else {
    	 if(wasOnServer(e.getPlayer().getName())) {
    		 // Location, inventory and name must all be set before spawn(), which reads them.
    		 ZombieSpawn zs = new ZombieSpawn(Suro.plugin);
    		 zs.setLocation(e.getPlayer().getLocation());
    		 zs.setInventory(e.getPlayer().getInventory());
    		 zs.setName(e.getPlayer().getName());
    		 zs.spawn();
    	 }
     }
  }
	  
  
  private boolean wasOnServer(String name) {
    List<String> list = plugin.getConfig().getStringList("Connected.players");
    if(!list.contains(name)) {
      return false;
    }
    return true;
  }
  
  
}
