// Stand-in for the Minecraft server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private Server server;
	private File configFile;
	private File file;
	private FileConfiguration config;

	public final void init(Server server, File dataFolder, File file) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
		this.file = file;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				config = FileConfiguration.load(configFile);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	/**
	 * Throws on a failed save, unlike Bukkit, which logs the error instead.
	 */
	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Server getServer() {
		return server;
	}

	public File getFile() {
		return file;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
