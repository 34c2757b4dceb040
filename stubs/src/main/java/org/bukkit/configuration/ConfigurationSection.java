// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;

import net.md_5.bungee.config.Configuration;

public class ConfigurationSection {
	Configuration section;

	public ConfigurationSection(Configuration section) { this.section = section; }
	public String getString(String path) { return Objects.toString(section.get(path), null); }
	public int getInt(String path) { return section.getInt(path); }
	public ConfigurationSection getConfigurationSection(String path) { return new ConfigurationSection(section.getSection(path)); }
	/**
	 * The deep flag is ignored, so only top-level keys come back, even where Bukkit would list
	 * nested ones.
	 */
	public Collection<String> getKeys(boolean deep) { return section.getKeys(); }
}
