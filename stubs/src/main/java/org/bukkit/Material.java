// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	APPLE, BOOK, CLOCK, COMPASS, DIAMOND, EMERALD, PAPER
}
