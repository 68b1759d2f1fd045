/*
 * Drives the plug-in's commands from the console and from players, checking each reply, each
 * refusal for a player without the needed op status or permission, and the log line each use
 * leaves.
 */
package me.lanronex.CustomServerMessages;

import static me.lanronex.CustomServerMessages.testServer.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class mainTest {

	@BeforeEach
	void defaults() throws Exception {
		reset();
	}

	@Test
	void me() throws Exception {
		String out = start("join Alice", "join Bob", "op Alice", "chat Alice /me waves", "me &4hi there", "me  ", "chat Bob /me hi");
		// Colour codes typed in the text are translated on screen, each reply ends with a space,
		// and a blank text gets the error instead of a broadcast.
		saw(out, "[Bob] §6Alice §4>>> §bwaves ", "[Bob] §6CONSOLE §4>>> §b§4hi there ", "[CONSOLE] [CustomServerMessages] §cYou must enter a text!",
				"[Bob] §cYou don't have permissions to do that!");
		// The log holds the text with its colour codes taken out, so &4hi there is logged as hi
		// there.
		saw(log(), "] Alice used /me: waves \n", "] CONSOLE used /me: hi there \n");
		assertFalse(out.contains(">>> §bhi"));
	}

	@Test
	void say() throws Exception {
		String out = start("join Alice", "join Bob", "op Alice", "say &ahi", "chat Alice /say hello", "chat Bob /say hi");
		saw(out, "[Bob] §b[Server]§f:§c §ahi ", "[Bob] §b[Server]§6(Alice)§f:§c hello ", "[Bob] §cYou don't have permissions to do that!");
		saw(log(), "] Console used /say: hi \n", "] Alice used /say: hello \n");
	}

	@Test
	void plugins() throws Exception {
		String out = start("join Alice", "join Bob", "perm Alice csm.plugins", "pl", "chat Alice /plugins", "chat Bob /plugins");
		saw(out, "[CONSOLE] Plugins (1): §aCustomServerMessages§r, ", "[Alice] Plugins (1): §aCustomServerMessages§r, ",
				"[Bob] §4Only §lAdmins§r§4 can see the Plugins!");
		assertFalse(out.contains("[Bob] Plugins"));
		// Only the refused use is checked in the log, and it reads /pl though /plugins was typed.
		saw(log(), "] Bob used /pl\n");
	}

	@Test
	void version() throws Exception {
		String running = "This server is running StandIn version 1.0 (Implementing API version 1.0)";
		String out = start("join Alice", "join Bob", "perm Alice csm.version", "about", "chat Alice /ver", "chat Bob /version", "chat Bob /about");
		saw(out, "[CONSOLE] " + running, "[Alice] " + running, "[Bob] Version: §6MyServer 2.0!");
		assertFalse(out.contains("[Bob] This server"));
		saw(log(), "] Bob used /ver\n", "] Bob used /about\n");
	}

	@Test
	void seed() throws Exception {
		String out = start("join Alice", "join Bob", "perm Alice csm.seed", "seed", "chat Alice /seed", "chat Bob /seed");
		// The seed differs between runs, so it is read from the server's own line naming the world
		// and its seed, and both allowed senders must get that same value.
		String seed = "Seed: " + out.split("World world, seed ")[1].split("\n")[0];
		saw(out, "[CONSOLE] " + seed, "[Alice] " + seed, "[Bob] §fYou §4dont have Permissions§r to see the Seed!");
		saw(log(), "] Bob used /seed\n");
	}

	@Test
	void stop() throws Exception {
		String out = start("join Alice", "join Bob", "chat Alice /stop", "csm info", "stop", "csm about");
		// stop sends the stop message to every player, and each one's leaving is broadcast before
		// players and the world are saved.
		saw(out, "[Alice] §cYou don't have permissions to do that!", "Version: §61.1", "[Alice] §4The Server is stopping, §6come back soon!",
				"[Bob] §6Alice §9left the Game!", "[Bob] §4The Server is stopping, §6come back soon!", "[CONSOLE] §6Bob §9left the Game!",
				"Saved players", "Saved world world");
		// The csm about line after stop must never run, which shows the server has stopped.
		assertFalse(out.contains("-CustomServerMessages author-"));
		saw(log(), "] CONSOLE stopped the server\n");
	}

	@Test
	void csm() throws Exception {
		String out = start("join Bob", "csm info", "csm about", "chat Bob /csm reload", "customservermessages");
		saw(out, "[CONSOLE] Version: §61.1", "[CONSOLE] Desciption: §6Replaces the join", "[CONSOLE] §l-CustomServerMessages author-",
				"[Bob] [CustomServerMessages] Reload function comming soon!\n[Bob] /csm <info|about|reload>",
				"[CONSOLE] §6/csm info§r - infos about this plugin", "[CONSOLE] §oPlugin by plugin-author\n[CONSOLE] /csm <info|about|reload>");
	}

	@Test
	void disabledCommandGivesUsage() throws Exception {
		set("me:\n      enable: true", "me:\n      enable: false");
		set("stopMessage:\n      enable: true", "stopMessage:\n      enable: false");
		String out = start("join Alice", "me hi", "stop", "csm about");
		// With both commands disabled each answers with its usage, and the author line from csm
		// about shows the server kept running after stop.
		saw(out, "[CONSOLE] /me <text>", "[CONSOLE] /stop", "-CustomServerMessages author-");
		assertFalse(out.contains(">>>"));
	}
}
