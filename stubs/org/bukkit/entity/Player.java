// Stand-in for the Minecraft server API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private int level;
	private float exp;
	private double health = 20;
	private ItemStack itemInHand = new ItemStack(Material.AIR, 1, (short) 0);

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * No range check here; Bukkit rejects health outside zero to max.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack itemInHand) {
		this.itemInHand = itemInHand;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	/**
	 * Only prints and leaves the online view; a Bukkit kick also fires kick and quit events.
	 */
	public void kickPlayer(String reason) {
		System.out.println(name + " was kicked: " + reason);
		Bukkit.getOnlinePlayers().remove(this);
	}
}
