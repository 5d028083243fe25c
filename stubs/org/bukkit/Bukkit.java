// Stand-in for the Minecraft server API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {

	private static Server server;

	public static void setServer(Server current) {
		server = current;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return new ConsoleCommandSender();
	}

	/**
	 * Returns the server's live, removable online view; in Bukkit this collection is unmodifiable.
	 */
	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayer(name);
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}
