// Minecraft server stand-in: enables the given plugin jars, then acts out player actions from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import net.md_5.bungee.config.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	record Handler(Method method, Listener listener, Plugin plugin) {}

	public Set<List<Object>> channels = new HashSet<>();
	List<Handler> handlers = new ArrayList<>();
	Map<String, Player> players = new HashMap<>();

	public static void main(String[] jars) throws Exception {
		Server server = Bukkit.server = new Server();
		for (String jar : jars) {
			ClassLoader loader = new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader());
			Configuration yml = ConfigurationProvider.getProvider(YamlConfiguration.class).load(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).getConstructor().newInstance();
			plugin.name = yml.getString("name");
			plugin.dataFolder = new File("plugins", plugin.name);
			plugin.onEnable();
			System.out.println("Enabled " + plugin);
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.act(in.nextLine().split(" "));
	}

	// This server is its own plugin manager and messenger.
	public Server getPluginManager() { return this; }
	public Server getMessenger() { return this; }

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			// Only public methods are scanned here, while Bukkit also registers the listener
			// class's own non-public handlers.
			if (m.isAnnotationPresent(EventHandler.class)) handlers.add(new Handler(m, listener, plugin));
		}
		handlers.sort(Comparator.comparing(h -> h.method().getAnnotation(EventHandler.class).priority()));
	}

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) { channels.add(List.of(plugin, channel)); }
	/**
	 * Only prints the line and returns nothing; Bukkit runs the command and reports whether it was
	 * handled.
	 */
	public void dispatchCommand(CommandSender sender, String command) { System.out.println(sender.getName() + " ran /" + command); }

	public void broadcastMessage(String message) {
		if (message != null) System.out.println("[Broadcast] " + message);
	}

	<E extends Event> E call(E event, Player player, ItemStack item, String message) {
		event.player = player;
		event.item = item;
		event.message = message;
		for (Handler h : handlers) {
			if (h.method().getParameterTypes()[0].isInstance(event)) try {
				h.method().invoke(h.listener(), event);
			} catch (ReflectiveOperationException e) {
				System.out.println(h.plugin() + " failed: " + e.getCause());
			}
		}
		return event;
	}

	void act(String[] a) {
		Player p = players.computeIfAbsent(a[1], Player::new);
		Inventory menu = p.open, slots = menu != null && a[0].equals("click") ? menu : p.inventory;
		int slot = a.length > 2 ? Integer.parseInt(a[2]) : 0;
		ItemStack item = slots.items[slot];
		switch (a[0]) {
		case "join" -> broadcastMessage(call(new PlayerJoinEvent(), p, null, "§e" + p.name + " joined the game").message);
		case "quit" -> broadcastMessage(call(new PlayerQuitEvent(), players.remove(p.name), null, "§e" + p.name + " left the game").message);
		case "op" -> p.op = true;
		case "use" -> call(new PlayerInteractEvent(), p, item, null);
		case "click" -> System.out.println(call(new InventoryClickEvent(), p, item, null).cancelled ? "Click cancelled" : "Click allowed");
		case "drop" -> {
			boolean kept = call(new PlayerDropItemEvent(), p, item, null).cancelled;
			if (!kept) slots.items[slot] = null;
			System.out.println(p.name + (kept ? " kept " : " dropped ") + item);
		}
		case "hit" -> call(new EntityDamageByEntityEvent(), p, null, null);
		case "die" -> {
			PlayerDeathEvent death = new PlayerDeathEvent();
			for (ItemStack i : p.inventory.items) if (i != null) death.drops.add(i);
			System.out.println("Drops: " + call(death, p, null, null).drops);
		}
		case "inv" -> show("Inventory of " + p.name, p.inventory);
		}
		if (p.open != null && p.open != menu) show(p.name + " opened " + p.open.title, p.open);
	}

	void show(String title, Inventory inventory) {
		System.out.println(title);
		for (int i = 0; i < inventory.items.length; i++) {
			if (inventory.items[i] != null) System.out.println("  " + i + ": " + inventory.items[i]);
		}
	}
}
