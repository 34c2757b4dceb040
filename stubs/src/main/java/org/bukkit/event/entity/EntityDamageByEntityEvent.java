// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
	/**
	 * Gives the player passed in; unlike Bukkit, no damager or damage amount is available.
	 */
	public Entity getEntity() { return player; }
}
