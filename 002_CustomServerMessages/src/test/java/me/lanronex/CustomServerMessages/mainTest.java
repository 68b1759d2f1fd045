/*
 * Checks the csm subcommands, and that reload from the console only says it is not implemented
 * while a player without permission is refused and shown the usage.
 */
package me.lanronex.CustomServerMessages;

import static me.lanronex.CustomServerMessages.testServer.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class mainTest {

	@Test
	void csm() throws Exception {
		reset();
		String out = start("join Bob", "csm info", "csm about", "csm reload", "chat Bob /csm reload", "customservermessages");
		saw(out, "[CONSOLE] Version: §61.0", "[CONSOLE] Desciption: §6Replaces the join", "[CONSOLE] §l-CustomServerMessages author-",
				"[CONSOLE] §4§lNot implented yet, please RELOAD your Server!",
				"[Bob] [CustomServerMessages] §cYou dont have Permission to reload CustomServerMessages!\n[Bob] /csm <info|about|reload>",
				"[CONSOLE] §6/csm info§r - infos about this plugin", "[CONSOLE] §oPlugin by exampleauthor\n[CONSOLE] /csm <info|about|reload>");
		// The not-implemented text goes to the console alone, never to the refused player.
		assertFalse(out.contains("[Bob] §4§lNot implented"));
	}
}
