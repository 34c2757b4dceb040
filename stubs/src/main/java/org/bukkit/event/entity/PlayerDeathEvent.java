// Bukkit API stand-in.
package org.bukkit.event.entity;

import java.util.*;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {
	public List<ItemStack> drops = new ArrayList<>();
	public List<ItemStack> getDrops() { return drops; }
}
