/*
 * Stores and restores player zombies in the config under "Zombies.<name>". Each record holds
 * "location", six strings in the order x, y, z, yaw, pitch, world name, and "items", strings of
 * the form typeId:durability:amount:displayName. It is used in two ways: PlayerLeave_Event fills
 * location, name and inventory through the setters and calls spawn(), which creates the entity and
 * saves the record. The other callers use name-based methods: fastSetConfig, spawnAllZombies,
 * dropItems, isAlive and removeZombie. Each spawned zombie is an adult with its name visible, NoAI
 * set and the button helmet.
 */
package com.ixrovel.utils;

import com.ixrovel.Suro;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class ZombieSpawn {

	private final Suro plugin;
	
	public ZombieSpawn(Suro plugin) {
		this.plugin = plugin;
	}
	
	public Location location;
	public String name;
	public Inventory inventory;
	/**
	 * Collects serialized entries across convertItems calls; setConfig saves this list as is.
	 */
	private List<String> items = new ArrayList<String>();
	
	public void spawn() {
		// Runs first so a peaceful world is raised to Normal before the zombie appears.
		checkForDifficulty();
		Zombie zombie = getLocation().getWorld().spawn(getLocation(), Zombie.class);
		zombie.setCustomNameVisible(true);
		zombie.setCustomName(getName());
		zombie.setBaby(false);
		freezeEntity(zombie);
		zombie.getEquipment().setHelmet(Items.getZombieSkull());
		 // Serializes the inventory and then saves the whole record, so the config only changes
		 // after the entity exists.
		 convertItems();
	}
	

	
	
	
	private void convertItems() {
		// The inventory must be a PlayerInventory or the cast throws.
		ItemStack[] armour = ((PlayerInventory) getInventory()).getArmorContents();
		// Indexes below getSize() read the main inventory and the rest read armour; with a size of
		// 36 and 4 armour pieces, i from 36 to 39 maps to armour 0 to 3.
		for (int i = 0; i < getInventory().getSize() + armour.length; i++) {
			ItemStack itemstack = i < getInventory().getSize() ? getInventory().getItem(i) : armour[i - getInventory().getSize()];
			try {
				int itemTypeId = itemstack.getTypeId();
				short itemDur = itemstack.getDurability();
				int amount = itemstack.getAmount();
				String displayname = itemstack.getItemMeta().getDisplayName();
				// Empty slots are null and throw, so the catch skips them. A missing display name
				// is written as "null", which dropItems turns back into null.
				getItems().add(itemTypeId + ":" + itemDur + ":" + amount + ":" + displayname);
			}catch (NullPointerException e) {}
		}
		setConfig();
	}
	/**
	 * Same serialization as convertItems but from the given inventory into a fresh list, leaving
	 * the instance's fields untouched.
	 */
	private List<String> convertItemsFast(Inventory inv) {
		List<String> items2 = new ArrayList<String>();
		ItemStack[] armour = ((PlayerInventory) inv).getArmorContents();
		for (int i = 0; i < inv.getSize() + armour.length; i++) {
			ItemStack itemstack = i < inv.getSize() ? inv.getItem(i) : armour[i - inv.getSize()];
			try {
				int itemTypeId = itemstack.getTypeId();
				short itemDur = itemstack.getDurability();
				int amount = itemstack.getAmount();
				String displayname = itemstack.getItemMeta().getDisplayName();
				items2.add(itemTypeId + ":" + itemDur + ":" + amount + ":" + displayname);
			}catch (NullPointerException e) {}
		}
		return items2;
	}
	
	private List<String> convertedLocation() {
		List<String> stringlist = new ArrayList<String>();
		 stringlist.add(""+getLocation().getX());
		 stringlist.add(""+getLocation().getY());
		 stringlist.add(""+getLocation().getZ());
		 stringlist.add(""+getLocation().getYaw());
		 stringlist.add(""+getLocation().getPitch());
		 stringlist.add(""+getLocation().getWorld().getName());
		 return stringlist;
	}
	private List<String> convertedLocationFrom(Location loc) {
		List<String> stringlist = new ArrayList<String>();
		 stringlist.add(""+loc.getX());
		 stringlist.add(""+loc.getY());
		 stringlist.add(""+loc.getZ());
		 stringlist.add(""+loc.getYaw());
		 stringlist.add(""+loc.getPitch());
		 stringlist.add(""+loc.getWorld().getName());
		 return stringlist;
	}
	
	
	
	
	  /**
	   * Builds a compound through the server-side handle, sets its NoAI byte to 1 and hands it
	   * back to the handle.
	   */
	  private void freezeEntity(Entity en) {
	    net.minecraft.server.v1_8_R3.Entity nmsEn = ((CraftEntity)en).getHandle();
	    NBTTagCompound compound = new NBTTagCompound();
	    nmsEn.c(compound);
	    compound.setByte("NoAI", (byte)1);
	    nmsEn.f(compound);
	  }
	  
	  /**
	   * Same steps as freezeEntity with NoAI set to 0.
	   */
	  private void unfreezeEntity(Entity en) {
	    net.minecraft.server.v1_8_R3.Entity nmsEn = ((CraftEntity)en).getHandle();
	    NBTTagCompound compound = new NBTTagCompound();
	    nmsEn.c(compound);
	    compound.setByte("NoAI", (byte)0);
	    nmsEn.f(compound);
	    
	  }
	
	  /**
	   * Reads the six strings in convertedLocation's order; the world is null if none with that
	   * name is loaded.
	   */
	  private Location getLocationFromStringList(List<String> list) {
		    double x          	=   Double.parseDouble(list.get(0));
		    double y            = 	Double.parseDouble(list.get(1));
		    double z            =   Double.parseDouble(list.get(2));
		    float yaw           =   Float.parseFloat(list.get(3));
		    float pitch         =   Float.parseFloat(list.get(4));
		    World world         =   Bukkit.getWorld(list.get(5));
		    return new Location(world, x, y, z, yaw, pitch);
	  }
	
	
  /**
   * A zombie is spawned only when no zombie of the same name (ignoring case) stands within 2
   * blocks of the saved spot and its player is offline. This avoids duplicates after a reload. If
   * there is no "Zombies" section, every error is swallowed and nothing spawns.
   */
  public void spawnAllZombies() {   try {
    for(String playerName : plugin.getConfig().getConfigurationSection("Zombies").getKeys(false)) {
      List<String> list = plugin.getConfig().getStringList("Zombies." + playerName + ".location");
      Location newloc = getLocationFromStringList(list);
      if(newloc.getWorld() == null || Bukkit.getPlayerExact(playerName) != null) continue;
      int c = 0;
      try{
        for(Entity entity : newloc.getWorld().getNearbyEntities(newloc, 2, 2, 2)) {
          if(entity.getType() == EntityType.ZOMBIE) { if(playerName.equalsIgnoreCase(entity.getCustomName())) { c++; } }
        }
      } catch(NullPointerException e){}
      // Matches spawn() but skips the difficulty check and saving, since the record already
      // exists.
      if(c < 1) {
        Zombie zombie = newloc.getWorld().spawn(newloc, Zombie.class);
        zombie.setCustomNameVisible(true);
        zombie.setCustomName(playerName);
        zombie.setBaby(false);
        freezeEntity(zombie);
  		zombie.getEquipment().setHelmet(Items.getZombieSkull());
      }
    }
   }catch(Exception e) {}
  }
  
  
  /**
   * Serializes from the arguments rather than the fields, so onDisable can reuse one instance for
   * every player. Errors are printed, not thrown.
   */
  public void fastSetConfig(String name ,Location loc, Inventory inv) {
		try {
			plugin.getConfig().set("Zombies." + name + ".location", convertedLocationFrom(loc));
			plugin.getConfig().set("Zombies." + name + ".items", convertItemsFast(inv));
			plugin.getConfig().options().copyDefaults(true);
			plugin.saveConfig();
			} catch (Exception ex) {ex.printStackTrace();}
  }
  
  private void setConfig() {
		try {
		plugin.getConfig().set("Zombies." + getName() + ".location", convertedLocation());
		plugin.getConfig().set("Zombies." + getName() + ".items", getItems());
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();
		} catch (Exception ex) { ex.printStackTrace(); }
  }  
  
  /**
   * substring(2) drops the first two characters and throws for names shorter than two.
   */
  private String getFilteredName() {
		return name.substring(2, name.length());
  }
  
  /**
   * Only Peaceful is changed, to Normal, with a broadcast saying how to revert; the other
   * difficulties already allow zombies.
   */
  public void checkForDifficulty() {
	  Difficulty difficulty = getLocation().getWorld().getDifficulty();
	  switch(difficulty) {
	case EASY:
		break;
	case HARD:
		break;
	case NORMAL:
		break;
	case PEACEFUL:
		getLocation().getWorld().setDifficulty(Difficulty.NORMAL);
		Bukkit.broadcastMessage("Die Difficulty wurde von §lPeaceful §fauf §lNormal §fgesetzt, um Zombies zu spawnen.");
		Bukkit.broadcastMessage("Um dies rückgängig zu machen /difficulty peaceful");
		break;
	default:
		break;
	  }
	  
  }
  
  
  public ArrayList<ItemStack> dropItems(String name) {
	  List<String> list = plugin.getConfig().getStringList("Zombies." + name + ".items");
	  ArrayList<ItemStack> itemstacks = new ArrayList<ItemStack>();
	  for(int i = 0; i<list.size(); i++) {
		  // The limit of 4 keeps colons in display names intact: "5:2:3:A:B" gives type 5,
		  // durability 2, amount 3 and name "A:B".
		  String[] split = list.get(i).split(":", 4);
		  itemstacks.add(Items.createItem(Material.getMaterial(Integer.parseInt(split[0])), Integer.parseInt(split[1]), (split[3].equals("null") ? null : split[3]), Integer.parseInt(split[2])));
	  }
	  return itemstacks;
  }
	  
  /**
   * A missing or empty location list makes get(0) throw, which is caught and read as not alive.
   */
  public boolean isAlive(String name) {
    try {
      if(plugin.getConfig().getStringList("Zombies." + name + ".location").get(0) == null) {
        return false;
      } else {
        return true;
      }
    } catch (Exception ex) {
      return false;
    }
  }
  
  /**
   * Removes only the first zombie within 2 blocks whose name matches exactly, case included,
   * unlike the case-insensitive count in spawnAllZombies. The config record is left for the
   * caller.
   */
  public void removeZombie(String name) {
  	List<String> list = plugin.getConfig().getStringList("Zombies." + name + ".location");
  	Location newloc = getLocationFromStringList(list);
  	for(Entity e : newloc.getWorld().getNearbyEntities(newloc, 2, 2, 2)) {
  		if(e.getCustomName() == null) continue;
  	 if(e.getType() == EntityType.ZOMBIE ) { if(e.getCustomName().equals(name)) { e.remove(); return; } }
  	}
  	return;
  }
  public Suro getPlugin() {
	return plugin;
  }


public Location getLocation() {
	return location;
}


public void setLocation(Location location) {
	this.location = location;
}


public String getName() {
	return name;
}


public void setName(String name) {
	this.name = name;
}


public Inventory getInventory() {
	return inventory;
}


public void setInventory(Inventory inventory) {
	this.inventory = inventory;
}


public List<String> getItems() {
	return items;
}


public void setItems(List<String> items) {
	this.items = items;
}
	
	
}
