/*
 * Decides on each join whether the player may play. First-time names are recorded in
 * "Connected.players" while the start day has not passed and are kicked once it has. Returning
 * survival or adventure players get their zombie removed if its record exists, or lose everything
 * and become spectators if it was killed. Other modes only clear an existing zombie and its
 * record.
 */
package com.ixrovel.events;

import com.ixrovel.Suro;
import com.ixrovel.utils.ZombieSpawn;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin_Event implements Listener {

	
  private final Suro plugin;
  
  public PlayerJoin_Event(Suro plugin)
  {
    this.plugin = plugin;
  }

  
  @EventHandler(priority=EventPriority.LOWEST)
  public void onPlayerJoin(PlayerJoinEvent e) {
	Player p = e.getPlayer();
	
	
	
	//Spieltag-Kontrolle
	if(wasOnServer(p.getName()) == false) {
		if(plugin.spieltagover() == false){
			registerInServer(p.getName());
			return;
		} else {	
			e.getPlayer().kickPlayer("Der Start war am "+ plugin.getConfig().getString("Spieltag").replaceAll(":", ".") +" \n Du bist leider zu spät !");
			return;
		}
	}
	if(p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE) {
		try {
		ZombieSpawn zs = new ZombieSpawn(Suro.plugin);
		// isAlive is false once ZombieDeath_Event deleted the record, which is how a killed zombie
		// eliminates its player.
		if(!zs.isAlive(p.getName())) {  
			p.getInventory().clear();
			p.setGameMode(GameMode.SPECTATOR);
			p.sendMessage("Dein Zombie wurde §c§lgetötet§f.");
			p.setLevel(0);
			p.setExp(0);
		} else {
			// Only the entity is removed here; the record stays until the next quit overwrites it.
			zs.removeZombie(p.getName());
		}
	} catch (java.lang.NullPointerException exe) {}
	} else {
		// Spectator or creative players lose both the zombie entity and its config record.
		ZombieSpawn zs = new ZombieSpawn(Suro.plugin);
		if(zs.isAlive(p.getName())) { 
			zs.removeZombie(p.getName()); 
			plugin.getConfig().set("Zombies."+p.getName(), null);
			plugin.saveConfig();
		}
	}
  }
  
  
  
  /**
   * Exact, case-sensitive lookup in the stored name list.
   */
  private boolean wasOnServer(String name) {
	List<String> list = plugin.getConfig().getStringList("Connected.players");
	if(!list.contains(name)) {
		return false;
	}
	return true;
  }
  
  private void registerInServer(String name) {
	 List<String> list = plugin.getConfig().getStringList("Connected.players");
	 list.add(name);
	 plugin.getConfig().set("Connected.players", list);
	 plugin.getConfig().options().copyDefaults(true);
	 plugin.saveConfig();
  }
  
  
}
