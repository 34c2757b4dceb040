// Bukkit API stand-in: the fields that the events share.
package org.bukkit.event;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Event {
	public Player player;
	public ItemStack item;
	public String message;
	public boolean cancelled;

	public Player getPlayer() { return player; }
	public ItemStack getItem() { return item; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
