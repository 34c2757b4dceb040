// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	public ItemStack getCurrentItem() { return item; }
	public HumanEntity getWhoClicked() { return player; }
}
