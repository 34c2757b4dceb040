// Bukkit API stand-in.
package org.bukkit.scoreboard;

public class Scoreboard {
	public Objective objective;

	/**
	 * Keeps only the newest objective and ignores both arguments; Bukkit rejects a reused name.
	 */
	public Objective registerNewObjective(String name, String criteria) { return objective = new Objective(); }
}
