/*
 * Runs the hub plugin in the stub server on piped console lines and compares the full printed
 * transcript, so each test enables the plugin and then acts out one player action.
 */
package me.miveVel.hub;

import static org.junit.Assert.assertEquals;

import java.io.*;

import org.bukkit.Server;
import org.junit.Test;

public class StartUpTest {
	/**
	 * Opens with the enable line, which is printed before any input is read; the sidebar rows
	 * follow in falling score order.
	 */
	static final String SIDEBAR = "Enabled Hub\nSidebar of Steve: §c[§e§lExample§c]\n         \n  §7Naam:\n  §f Steve\n       \n  §7Lobby:\n  §f Lobby-1\n  §9   \n  §9play.example.net\n";

	//Runs the server with this plugin on the console lines
	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] { "target/classes" });
		return out.toString("UTF-8");
	}

	@Test
	public void joinGivesSidebar() throws Exception {
		assertEquals(SIDEBAR + "[Broadcast] §eSteve joined the game\n", run("join Steve"));
	}

	@Test
	public void hitGivesSidebar() throws Exception {
		assertEquals(SIDEBAR, run("hit Steve"));
	}
}
