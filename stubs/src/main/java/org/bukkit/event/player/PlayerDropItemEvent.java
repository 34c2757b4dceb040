// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event {
	/**
	 * Builds a new Entity named after the material on each call, not Bukkit's dropped Item entity.
	 */
	public Entity getItemDrop() { return new Entity(item.getType().name()); }
}
