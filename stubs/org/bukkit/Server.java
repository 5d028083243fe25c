// Stand-in for the Minecraft server API.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class with test hooks such as join, quit and killZombie; Bukkit's Server is an interface.
 */
public class Server {

	private final File folder;
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	public void enablePlugin() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Class<?> main = Class.forName((String) description.get("main"));
		plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")),
				new File(main.getProtectionDomain().getCodeSource().getLocation().toURI()));
		plugin.onEnable();
	}

	public void disablePlugin() {
		plugin.onDisable();
		pluginManager = new PluginManager();
	}

	public Player join(String name) {
		Player player = players.get(name);
		if (player == null) {
			player = new Player(name, new Location(world, 0, 64, 0, 0, 0));
			players.put(name, player);
		}
		online.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		online.remove(player.getName());
	}

	/**
	 * Every kill here starts with 5 exp and one rotten flesh before listeners run; in the game the
	 * flesh count is random and the exp depends on the zombie.
	 */
	public EntityDeathEvent killZombie(Zombie zombie) {
		EntityDeathEvent event = new EntityDeathEvent(zombie, new ArrayList<ItemStack>(), 5);
		event.getDrops().add(new ItemStack(Material.ROTTEN_FLESH, 1, (short) 0));
		pluginManager.callEvent(event);
		for (ItemStack item : event.getDrops()) {
			world.dropItemNaturally(zombie.getLocation(), item);
		}
		zombie.remove();
		return event;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	public Player getPlayer(String name) {
		return online.get(name);
	}

	public void broadcastMessage(String message) {
		System.out.println(message);
		for (Player player : online.values()) {
			player.sendMessage(message);
		}
	}
}
