/*
 * Runs the Selector plugin in the stub server, which loads it from target/classes, enables it and
 * acts out piped console lines, then checks the printed transcript. The tests share
 * plugins/Selector/config.yml, so run deletes it first and writes the given text, or lets the
 * plugin supply its own when given null. System.in and System.out are replaced on each run and not
 * restored.
 */
package me.miveVel.Selector;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class GUIMainTest {
	static final File CONFIG = new File("plugins/Selector/config.yml");
	static final String MENU = "Steve opened §9Servers\n  2: DIAMOND §bSurvival\n  4: APPLE §eInfo\n  6: CLOCK §cSpawn\n", CLOSED = "Steve closed §9Servers\nClick cancelled\n";

	//Runs the server with this plugin on a config.yml (null: the shipped one) and the console lines
	static String run(String config, String... lines) throws Exception {
		CONFIG.delete();
		if (config != null) Files.writeString(CONFIG.toPath(), config);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] { "target/classes" });
		return out.toString("UTF-8");
	}

	@Test
	public void enableShipsConfigOrKeepsItsOwn() throws Exception {
		// Clearing the static first proves that enabling sets it, rather than an earlier test.
		GUIMain.instance = null;
		assertEquals("Enabled Selector\n", run(null));
		assertTrue(CONFIG.exists());
		assertNotNull(GUIMain.getInstance());
		String own = "join-message: Hi %player%\nitems: {BOOK: {name: Book, position: 1}}";
		// Using the BOOK in slot 1 prints the custom join-message with %player% filled in and the
		// stub's server name after it, so the existing file was kept and not overwritten.
		assertTrue(run(own, "join Steve", "use Steve 1").endsWith("\n[CONSOLE] §e§cHi Steve (Stand-in)\n"));
	}

	@Test
	public void joinSetsHotbar() throws Exception {
		// The broadcast reads "Steve joined", so the plugin replaced the server's default "joined
		// the game" message.
		assertEquals("Enabled Selector\n[Broadcast] §eSteve joined\n§c§eSteve joined (Stand-in)\n[CONSOLE] §e§c§eSteve joined (Stand-in)\nInventory of Steve\n  0: COMPASS §aServers\n  2: BOOK §bRules\n  4: PAPER §eInfo\n  8: EMERALD §aSurvival\n", run(null, "join Steve", "inv Steve"));
	}

	@Test
	public void quitBroadcastsLeaveMessage() throws Exception {
		assertEquals("Enabled Selector\n[Broadcast] §eSteve left\n", run(null, "quit Steve"));
	}

	@Test
	public void onlyOperatorsDrop() throws Exception {
		// The first drop is cancelled for a non-operator, and after op the same compass leaves
		// slot 0.
		assertTrue(run(null, "join Steve", "drop Steve 0", "op Steve", "drop Steve 0").endsWith("\nSteve kept COMPASS §aServers\nSteve dropped COMPASS §aServers\n"));
	}

	@Test
	public void deathDropsNothing() throws Exception {
		assertTrue(run(null, "join Steve", "die Steve").endsWith("\nDrops: []\n"));
	}

	@Test
	public void hotbarItemsRunTheirActions() throws Exception {
		String out = run(null, "join Steve", "use Steve 0", "use Steve 2", "use Steve 4", "use Steve 8", "use Steve 1");
		// Slot 1 is empty, so using it adds nothing and the transcript ends with slot 8's action.
		assertTrue(out.endsWith(MENU + "Steve ran /rules\n[Steve] §7Hello\nSteve sent on BungeeCord: Connect survival\n[Steve] §aTo survival\n"));
	}

	@Test
	public void menuItemsRunTheirActionsAndClose() throws Exception {
		String out = run(null, "join Steve", "use Steve 0", "click Steve 2", "use Steve 0", "click Steve 4", "use Steve 0", "click Steve 6", "click Steve 0");
		// The last menu click closes the menu, so "click Steve 0" then hits the compass in the
		// player's own inventory, and that click is allowed.
		assertTrue(out.endsWith(MENU + "Steve sent on BungeeCord: Connect survival\n[Steve] §aTo survival\n" + CLOSED + MENU + "[Steve] §7Hello\n" + CLOSED + MENU + "Steve ran /spawn\n" + CLOSED + "Click allowed\n"));
	}
}
