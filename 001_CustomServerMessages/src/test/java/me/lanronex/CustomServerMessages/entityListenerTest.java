/*
 * Checks that death messages are rewritten from config.yml and logged, with the killer named from
 * an entity type, from a killing player, or not at all.
 */
package me.lanronex.CustomServerMessages;

import static me.lanronex.CustomServerMessages.testServer.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class entityListenerTest {

	@BeforeEach
	void defaults() throws Exception {
		reset();
	}

	@Test
	void fixedPhrase() throws Exception {
		set("'&player drowned'", "'&c&player sank'");
		saw(start("join Alice", "die Alice Alice drowned"), "[CONSOLE] §cAlice sank");
		saw(log(), "] §cAlice sank");
	}

	@Test
	void killers() throws Exception {
		set("killedByPlayer: '&player was slain by &killer'", "killedByPlayer: '&player was slain by player &killer'");
		String out = start("join Alice", "join Bob", "die Alice by ZOMBIE Alice was slain by Zed", "die Alice by Bob Alice was slain by Zed",
				"die Alice Alice was slain by Zed");
		saw(out, "[CONSOLE] Alice was slain by Zombie", "[CONSOLE] Alice was slain by player Bob", "[CONSOLE] Alice was slain by Zed");
		saw(log(), "] Alice was slain by Zombie", "] Alice was slain by player Bob");
		// A death with no damager keeps the server's own text on screen and, as this checks, is
		// not written to the log.
		assertFalse(log().contains("by Zed"));
	}
}
