/*
 * On death the player is set to full health and spectator mode and told they are out, so a dead
 * player stays in the world only to watch.
 */
package com.ixrovel.events;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath_Event implements Listener{
	
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		e.getEntity().getPlayer().setHealth(20);
		e.getEntity().getPlayer().setGameMode(GameMode.SPECTATOR);
		e.getEntity().getPlayer().sendMessage("Du bist §causgeschieden§f.");
	}
	
	
	
	
	
	

}
