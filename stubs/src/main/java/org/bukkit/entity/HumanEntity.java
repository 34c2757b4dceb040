// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public class HumanEntity extends Entity {
	public Inventory inventory = new Inventory(36, null), open;
	public HumanEntity(String name) { super(name); }
	public Inventory getInventory() { return inventory; }
	/**
	 * Only stores the menu, firing no open event and returning no view, unlike Bukkit.
	 */
	public void openInventory(Inventory menu) { open = menu; }

	public void closeInventory() {
		if (open != null) System.out.println(name + " closed " + open.title);
		open = null;
	}
}
