// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static String getServerName() { return "Stand-in"; }
	/**
	 * A new sender on each call; Bukkit returns one shared console sender.
	 */
	public static CommandSender getConsoleSender() { return new CommandSender("CONSOLE"); }
	public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }

	public static Inventory createInventory(Object owner, int size, String title) {
		if (size <= 0 || size % 9 != 0) throw new IllegalArgumentException("Bad chest size " + size);
		return new Inventory(size, title);
	}
}
