/*
 * Checks edited death messages; &killer becomes the text after " by " in the server's message, so
 * "was shot by Skeleton" gives Skeleton.
 */
package me.lanronex.CustomServerMessages;

import static me.lanronex.CustomServerMessages.testServer.*;

import org.junit.jupiter.api.Test;

class entityListenerTest {

	@Test
	void deaths() throws Exception {
		reset();
		set("'&player drowned'", "'&c&player sank'");
		set("'&player was shot by &killer'", "'&player was shot dead by &killer'");
		String out = start("join Alice", "die Alice Alice drowned", "die Alice by SKELETON Alice was shot by Skeleton", "die Alice Alice was slain by Bob");
		saw(out, "[CONSOLE] §cAlice sank", "[CONSOLE] Alice was shot dead by Skeleton", "[CONSOLE] Alice was slain by Bob");
	}
}
