// Bukkit API stand-in. The server sets the name and data folder.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import net.md_5.bungee.config.*;

import org.bukkit.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	public String name;
	public File dataFolder;
	ConfigurationSection config;

	public void onEnable() {}
	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return dataFolder; }

	public ConfigurationSection getConfig() {
		try {
			// Reads only the data-folder file and throws if it is absent; Bukkit gives an empty
			// config backed by the jar's defaults.
			if (config == null) config = new ConfigurationSection(ConfigurationProvider.getProvider(YamlConfiguration.class).load(new File(dataFolder, "config.yml")));
			return config;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		if (!file.exists()) try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String toString() { return name; }
}
