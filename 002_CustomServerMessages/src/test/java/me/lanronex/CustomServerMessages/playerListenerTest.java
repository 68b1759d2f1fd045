/*
 * Checks join, leave and refused-login messages, /say for a permitted player, and the plug-in's
 * own replies to the server's info commands.
 */
package me.lanronex.CustomServerMessages;

import static me.lanronex.CustomServerMessages.testServer.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class playerListenerTest {

	@BeforeEach
	void defaults() throws Exception {
		reset();
	}

	@Test
	void joinAndQuit() throws Exception {
		String out = start("join Alice", "join Bob", "quit Alice");
		saw(out, "[Alice] §6Alice §9joined the Game!", "[Bob] §6Alice §9left the Game!");
	}

	@Test
	void loginRefused() throws Exception {
		String out = start("join Alice full", "join Bob whitelist");
		saw(out, "[Alice] §1Sorry. §6The Server is full, try §4127.0.0.1§6!", "[Bob] §6You are not on the Whitelist!");
	}

	@Test
	void say() throws Exception {
		String out = start("join Alice", "join Bob", "perm Alice bukkit.command.say", "chat Alice /say hello", "chat Bob /say hi");
		// The player without the say permission gets the server's Unknown command, and no
		// broadcast names them.
		saw(out, "[Bob] §b[Server]§6(Alice)§f:§c hello\n", "[Bob] Unknown command");
		assertFalse(out.contains("(Bob)"));
	}

	@Test
	void serverCommands() throws Exception {
		// Holding csm.ignore lets the commands through to the server, which answers Unknown
		// command; /plot home and /verify begin with /pl and /ver but are not caught either.
		String out = start("join Alice", "join Bob", "perm Bob csm.ignore", "chat Alice /pl", "chat Alice /version", "chat Alice /seed",
				"chat Bob /plugins", "chat Bob /ver", "chat Bob /seed", "join Carol", "chat Carol /plot home", "chat Carol /verify");
		saw(out, "[Alice] §4Only §lAdmins§r§4 can see the Plugins!", "[Alice] Version: §6MyServer 2.0!",
				"[Alice] §fYou §4dont have Permissions§r to see the Seed!", "[Bob] Unknown command\n[Bob] Unknown command\n[Bob] Unknown command",
				"[Carol] Unknown command\n[Carol] Unknown command");
		// Each of the three commands from the player without csm.ignore is answered by the plug-in
		// only.
		assertFalse(out.contains("[Alice] Unknown command"));
	}
}
