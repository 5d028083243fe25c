// Stand-in for the Minecraft server API: the console of the stand-in server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * This console reads commands from standard input until stop and prints entity changes after each
 * one; CraftBukkit's Main instead parses startup options and starts the server.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		World world = server.getWorld("world");
		server.enablePlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		List<Entity> seen = new ArrayList<Entity>();
		Difficulty difficulty = world.getDifficulty();
		String line = "";
		do {
			String[] words = line.trim().split("\\s+");
			try {
				run(server, world, words);
			} catch (ArrayIndexOutOfBoundsException e) {
				System.out.println("Missing argument: " + line);
			} catch (IllegalArgumentException e) {
				System.out.println(e.getMessage());
			}
			for (Entity entity : seen) {
				if (!world.getEntities().contains(entity)) {
					System.out.println("Removed: " + describe(entity));
				}
			}
			for (Entity entity : world.getEntities()) {
				if (!seen.contains(entity)) {
					System.out.println((entity instanceof Item ? "Dropped: " : "Spawned: ") + describe(entity));
				}
			}
			seen = new ArrayList<Entity>(world.getEntities());
			if (world.getDifficulty() != difficulty) {
				difficulty = world.getDifficulty();
				System.out.println("Difficulty: " + difficulty);
			}
		} while ((line = in.readLine()) != null && !line.trim().equals("stop"));
		server.disablePlugin();
	}

	private static void run(Server server, World world, String[] words) throws Exception {
		switch (words[0]) {
		case "":
			break;
		case "join":
			server.join(words[1]);
			break;
		case "quit":
			server.quit(player(server, words[1]));
			break;
		case "tp":
			player(server, words[1]).setLocation(new Location(world, Double.parseDouble(words[2]),
					Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0));
			break;
		case "give":
			Inventory inventory = player(server, words[1]).getInventory();
			int slot = 0;
			while (inventory.getItem(slot) != null) {
				slot++;
			}
			inventory.setItem(slot, new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]), (short) 0));
			break;
		case "wear":
			player(server, words[1]).getInventory().setHelmet(new ItemStack(Material.valueOf(words[2]), 1, (short) 0));
			break;
		case "gamemode":
			player(server, words[2]).setGameMode(GameMode.valueOf(words[1].toUpperCase()));
			break;
		case "difficulty":
			world.setDifficulty(Difficulty.valueOf(words[1].toUpperCase()));
			break;
		case "kill":
			server.getPluginManager().callEvent(new PlayerDeathEvent(player(server, words[1])));
			break;
		case "killzombie":
			System.out.println("Exp dropped: " + server.killZombie(zombie(world, words[1])).getDroppedExp());
			break;
		case "nametag":
			ItemStack tag = new ItemStack(Material.NAME_TAG, 1, (short) 0);
			ItemMeta meta = tag.getItemMeta();
			meta.setDisplayName(words[3]);
			tag.setItemMeta(meta);
			Player player = player(server, words[1]);
			player.setItemInHand(tag);
			PlayerInteractEntityEvent click = new PlayerInteractEntityEvent(player, zombie(world, words[2]));
			server.getPluginManager().callEvent(click);
			if (!click.isCancelled()) {
				click.getRightClicked().setCustomName(words[3]);
			}
			System.out.println((click.isCancelled() ? "Name tag cancelled: " : "Renamed: ") + describe(click.getRightClicked()));
			break;
		case "list":
			for (Player online : server.getOnlinePlayers()) {
				int items = 0;
				for (int i = 0; i < online.getInventory().getSize(); i++) {
					ItemStack item = online.getInventory().getItem(i);
					items += item == null ? 0 : item.getAmount();
				}
				System.out.println(online.getName() + " " + online.getGameMode() + " level " + online.getLevel() + ", " + items + " items");
			}
			for (Entity entity : world.getEntities()) {
				System.out.println(describe(entity));
			}
			break;
		case "reload":
			server.disablePlugin();
			server.enablePlugin();
			break;
		default:
			throw new IllegalArgumentException("Unknown command: " + words[0]);
		}
	}

	private static Player player(Server server, String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("No player online named " + name);
		}
		return player;
	}

	private static Zombie zombie(World world, String name) {
		for (Entity entity : world.getEntities()) {
			if (entity instanceof Zombie && name.equals(entity.getCustomName())) {
				return (Zombie) entity;
			}
		}
		throw new IllegalArgumentException("No zombie named " + name);
	}

	private static String describe(Entity entity) {
		if (entity instanceof Item) {
			return ((Item) entity).getItemStack() + " at " + entity.getLocation();
		}
		NBTTagCompound nbt = new NBTTagCompound();
		((Zombie) entity).getHandle().c(nbt);
		return "ZOMBIE " + entity.getCustomName() + " at " + entity.getLocation() + ", NoAI " + nbt.getByte("NoAI")
				+ ", helmet " + ((Zombie) entity).getEquipment().getHelmet();
	}
}
