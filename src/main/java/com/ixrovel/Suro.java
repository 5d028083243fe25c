/*
 * Plugin entry point for the zombie game. On enable it stores today as dd:MM:yy under "Spieltag"
 * if no value exists, publishes itself and its config through static fields, registers the five
 * listeners and respawns the saved zombies. On disable it writes every online player's position
 * and inventory under "Zombies.<name>" for the next enable. spieltagover tells the join listener
 * whether that start day has passed.
 */
package com.ixrovel;

import com.ixrovel.events.PlayerDeath_Event;
import com.ixrovel.events.PlayerJoin_Event;
import com.ixrovel.events.PlayerLeave_Event;
import com.ixrovel.events.ZombieDeath_Event;
import com.ixrovel.events.ZombieRename_Event;
import com.ixrovel.utils.ZombieSpawn;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Suro extends JavaPlugin implements Listener{
	
	
	public static Suro plugin;
	public static FileConfiguration config;
	public static File file;
	
	
	public void onEnable() {
		if(getConfig().getString("Spieltag") == null) {
		      Date currentlyDate = new Date();
		      SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yy");
		      String formattedDate = sdf.format(currentlyDate);
		      getConfig().set("Spieltag", formattedDate);
		      saveConfig();
		    }
			if (getConfig().getStringList("Connected.players") == null) {
		      connectedPlayers.add("connect");
		      getConfig().set("Connected.players", connectedPlayers);
		      getConfig().options().copyDefaults(true);
		      saveConfig();
		    }
			// Set before the listeners are registered, because they build ZombieSpawn from
			// Suro.plugin when their events fire, and onDisable uses it too.
			plugin = this;
			config = getConfig();
			file = getFile();
		
		
		Bukkit.getConsoleSender().sendMessage("Das SuroZombie-System wurde §aerfolgreich §7geladen.");
		
		
		
		//Listeners
		getServer().getPluginManager().registerEvents(new PlayerLeave_Event(this), this);
		getServer().getPluginManager().registerEvents(new ZombieDeath_Event(this), this);
		getServer().getPluginManager().registerEvents(new PlayerJoin_Event(this), this);
		getServer().getPluginManager().registerEvents(new ZombieRename_Event(), this);
		getServer().getPluginManager().registerEvents(new PlayerDeath_Event(), this);
		
		
		
		
		//Spawn All alive Zombies
		ZombieSpawn zs = new ZombieSpawn(this);
		zs.spawnAllZombies();
	}
	
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("Das SuroZombie-System wurde §aerfolgreich §cdeaktiviert.");
		if(Bukkit.getOnlinePlayers().size()>=1) {
	    	ZombieSpawn zs = new ZombieSpawn(plugin);
			// fastSetConfig overwrites each player's location and item lists; spawnAllZombies
			// reads these records back on the next enable.
			for(Player all : Bukkit.getOnlinePlayers()) { 
				zs.fastSetConfig(all.getName(), all.getLocation() ,all.getInventory()); 
			}
	    	
	    }
	}

	private static List<String> connectedPlayers = new ArrayList<String>();
	
	public boolean spieltagover() {
		Date currentlyDate = new Date();
	      SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
	      String formattedDate = sdf.format(currentlyDate);
	      Integer zahl = Integer.parseInt(formattedDate);
	      
	      // The dd:MM:yy value is split on the colons and rebuilt as yyMMdd to match today's
	      // format, so within one century a later day gives a larger six-digit number; only a
	      // strictly earlier stored day returns true.
	      String[] old = getConfig().getString("Spieltag").split(":");
	      String oldnew = old[2] + old[1] + old[0];
	      Integer oldzahl = Integer.parseInt(oldnew);
	      if (oldzahl < zahl) {
	        return true;
	    }
	    return false;
		
		
	}
	
	
}
