// Bukkit API stand-in.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
	public DisplaySlot slot;
	public String title;
	public Map<String, Score> scores = new HashMap<>();

	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
	/**
	 * Takes null here, unlike Bukkit, which throws IllegalArgumentException.
	 */
	public void setDisplayName(String title) { this.title = title; }
	public Score getScore(String entry) { return scores.computeIfAbsent(entry, e -> new Score()); }
}
