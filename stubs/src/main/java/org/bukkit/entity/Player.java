// Bukkit API stand-in.
package org.bukkit.entity;

import java.io.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.*;

public class Player extends HumanEntity {
	public boolean op;

	public Player(String name) { super(name); }
	public boolean isOp() { return op; }

	public void setScoreboard(Scoreboard board) {
		Objective o = board.objective;
		if (o.slot != DisplaySlot.SIDEBAR) return;
		System.out.println("Sidebar of " + name + ": " + o.title);
		o.scores.entrySet().stream().sorted(Comparator.comparingInt(s -> -s.getValue().score)).forEach(s -> System.out.println("  " + s.getKey()));
	}

	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!Bukkit.getServer().channels.contains(List.of(source, channel))) throw new IllegalArgumentException(channel + " is not registered");
		String text = name + " sent on " + channel + ":";
		// Prints the payload read as writeUTF strings; Bukkit sends the raw bytes to the client.
		try (var in = new DataInputStream(new ByteArrayInputStream(message))) {
			while (in.available() > 0) text += " " + in.readUTF();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		System.out.println(text);
	}
}
