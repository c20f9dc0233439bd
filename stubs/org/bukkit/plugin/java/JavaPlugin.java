// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private Path config;

	public void init(PluginDescriptionFile description) { this.description = description; config = Paths.get("plugins", description.getName(), "config.yml"); }
	public void onEnable() {}
	public Server getServer() { return Bukkit.getServer(); }
	public Logger getLogger() { return Logger.getLogger(description.getName()); }
	public PluginDescriptionFile getDescription() { return description; }

	public void saveDefaultConfig() {
		try {
			if (!Files.exists(config)) {
				Files.createDirectories(config.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), config);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * The file is read again on every call and a missing file throws, unlike Bukkit, which caches
	 * the config until reloadConfig.
	 */
	public FileConfiguration getConfig() {
		FileConfiguration values = new FileConfiguration();
		try (InputStream in = Files.newInputStream(config)) {
			values.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return values;
	}
}
