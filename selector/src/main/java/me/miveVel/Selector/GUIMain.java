/*
 * Runs a hub item menu from config.yml, keyed by Material name. On join it clears the player's
 * inventory and places each item listed under "items". Using such an item, or clicking an item of
 * a material listed under "gui-items", looks up that material's action. The action can be "GUI"
 * (open an inventory built from gui-items), "command", "string" (send a message) or "server" (a
 * Connect request on the BungeeCord channel registered in onEnable). It also broadcasts join and
 * leave messages with %player% replaced, cancels item drops for non-ops and empties death drops;
 * '&' in config text becomes '§'.
 */
package me.miveVel.Selector;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class GUIMain extends JavaPlugin implements Listener {

	/**
	 * Set in onEnable and returned by getInstance, so callers get null before the plugin is
	 * enabled.
	 */
	static GUIMain instance;

	private HumanEntity e;
	private Configuration config;
	
	@Override
	public void onEnable() {
		instance = this;
		// Writes the bundled config.yml into the data folder if it is absent, so loadConfig has a
		// file to read.
		saveDefaultConfig();
		
		// sendPluginMessage on "BungeeCord" needs this outgoing registration first.
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		
		loadConfig();
		
		//Actives the Event Listener
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public static GUIMain getInstance(){
		return instance;
	}

	/**
	 * Reads config.yml with the Bungee YAML provider into the config field; an IOException is
	 * swallowed and leaves the field unchanged, while the handlers read through getConfig().
	 */
	public void loadConfig(){
		try {
			config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
		}
	}
	
	@EventHandler
	public void Drop(PlayerDropItemEvent e)
	{
		e.setCancelled(true);
		// The second call overrides the first, so the drop ends cancelled only for players who are
		// not op.
		e.setCancelled(!e.getPlayer().isOp());
	}
	@EventHandler
	public void onDrop(PlayerDropItemEvent e)
	{
		if (e.getItemDrop().eject())
	    {
		  e.setCancelled(true);
	    }
		
		// Both handlers listen to the same event; this line decides the final state whatever the
		// eject branch set: cancelled for non-ops, allowed for ops.
		e.setCancelled(!e.getPlayer().isOp());
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent evt) {
		if (evt == null) {
			return;
		}
		Player p = evt.getPlayer();
		if (p == null) {
			return;
		}
		if (evt.getItem() == null) {
			return;
		}
		String material = evt.getItem().getType().toString();
		if (material == null) {
			return;
		}
		// The enum name is the key, e.g. a COMPASS in hand reads items.COMPASS.action.
		String to_do = getConfig().getString("items." + material + ".action");
		if (to_do == null) {
			return;
		}
		if (to_do.equalsIgnoreCase("GUI")) {
			// The value goes straight to createInventory, which needs a multiple of 9 such as 27;
			// a missing key gives 0.
			int gui_size = getConfig().getInt("items." + material + ".gui-size");
			
			String gui_name = getConfig().getString("items." + material + ".gui-name");
			if (gui_name == null) {
				return;
			}
			Inventory i = Bukkit.createInventory(null, gui_size, ChatColor.translateAlternateColorCodes('&', gui_name));
			if (i == null) {
				return;
			}
			
			// Every gui-items entry is placed whichever item opened the menu; position is the slot
			// index.
			for (String mat : getConfig().getConfigurationSection("gui-items").getKeys(false)) {
				Material item = Material.valueOf(mat);
				if (item == null) {
					return;
				}
				String material_name = getConfig().getString("gui-items." + mat + ".name");
				if (material_name == null) {
					return;
				}
				int material_position = getConfig().getInt("gui-items." + mat + "." + "position");
				i.setItem(material_position, Utilities.getItem(item,material_name.replaceAll("&", "§")));
				evt.getPlayer().openInventory(i);
			}
			evt.getPlayer().openInventory(i);
		}	
		if (to_do.equalsIgnoreCase("command")) {
			String cmd = getConfig().getString("items." + material + ".command");
			if (cmd == null) {
				return;
			}
			Bukkit.getServer().dispatchCommand(evt.getPlayer(), cmd);
			return;
		}
		if (to_do.equalsIgnoreCase("string")) {
			String msg = getConfig().getString("items." + material + "." + "message");
			if (msg == null) {
				return;
			}
			msg = msg.replaceAll("&", "§");
			evt.getPlayer().sendMessage(msg);
			return;
		}
		if(to_do.equalsIgnoreCase("server")) {
			String s = getConfig().getString("items." + material + "." + "server");
			if (s == null) {
				return;
			}
			// The payload is two writeUTF strings, "Connect" then the server name, which the
			// BungeeCord channel takes as a request to move this player.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			try {
				out.writeUTF("Connect");
				out.writeUTF(s);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			p.sendPluginMessage(this, "BungeeCord", bytes.toByteArray());
			p.sendMessage(getConfig().getString("items." + material + "." + "server-welcome-message").replaceAll("&", "§"));
			return;
		}
	}
	
	@EventHandler
	public void pJoin(PlayerJoinEvent ej) {
		ej.setJoinMessage(null);
		// Clearing first leaves the configured hub items as the only contents after join.
		ej.getPlayer().getInventory().clear();
		
		String join = getConfig().getString("join-message");
		Bukkit.getServer().broadcastMessage(join.replaceAll("%player%", ej.getPlayer().getName()).replaceAll("&", "§"));
		Log(ChatColor.RED + (join.replaceAll("%player%", ej.getPlayer().getName()).replaceAll("&", "§") + " (" + Bukkit.getServerName() + ")"));

		// Each key must be a Material enum name; valueOf throws IllegalArgumentException for an
		// unknown name, which ends the loop.
		for (String outMat : getConfig().getConfigurationSection("items").getKeys(false)) {
			String outName = getConfig().getString("items." + outMat + "." + "name");
			Material outItem = Material.valueOf(outMat);
			int outPos = getConfig().getInt("items." + outMat + "." + "position");

			ej.getPlayer().getInventory().setItem(outPos, Utilities.getItem(outItem, outName.replaceAll("&", "§")));
		}
	}

	@EventHandler
	public void Quit(PlayerQuitEvent eq) {
		eq.setQuitMessage(null);
		String leave = getConfig().getString("leave-message");
		Bukkit.getServer().broadcastMessage(leave.replaceAll("%player%", eq.getPlayer().getName()).replaceAll("&", "§"));
	}

	@EventHandler
	public void Death(PlayerDeathEvent ed) {
		// Emptying the drop list means nothing falls when a player dies.
		ed.getDrops().clear();
	}

	@EventHandler
	public void InventoryClick(InventoryClickEvent e) {
		if (e.getCurrentItem() == null) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		
		String mat = e.getCurrentItem().getType().toString();
		if (mat == null) {
			return;
		}
		
		// Matching is by material alone, so an item of a configured material triggers its action
		// in any inventory.
		String to_do = getConfig().getString("gui-items." + mat + ".action");
		if (to_do == null) {
			return;
		}
		if (to_do.equalsIgnoreCase("server")) {
			String s = getConfig().getString("gui-items." + mat + ("." + "server"));
			if (s == null) {
				return;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			try {
				out.writeUTF("Connect");
				out.writeUTF(s);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			
			p.sendPluginMessage(this, "BungeeCord", bytes.toByteArray());
			p.sendMessage(getConfig().getString("gui-items." + mat + ("." + "server-welcome-message")).replaceAll("&", "§"));
			p.closeInventory();
		} else if (to_do.equalsIgnoreCase("string")) {
			p.sendMessage(getConfig().getString("gui-items." + mat + ("." + "message")).replaceAll("&", "§"));
			p.closeInventory();
		} else if (to_do.equalsIgnoreCase("command")) {
			String c = getConfig().getString("gui-items." + mat + ("." + "command"));
			Bukkit.getServer().dispatchCommand(p, c);
			p.closeInventory();
		}
		// Only clicks on configured materials reach here, so only those are cancelled; other
		// clicks returned earlier and proceed normally.
		e.setCancelled(true);
	}
	
	/**
	 * Writes the text to standard output and again to the console sender, with yellow placed
	 * before it.
	 */
	private void Log(String s) {
		System.out.println(s);
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + s);
	}
}
