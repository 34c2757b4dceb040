// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {
	public Entity(String name) { super(name); }

	// No entity here carries passengers.
	public boolean eject() { return false; }
}
