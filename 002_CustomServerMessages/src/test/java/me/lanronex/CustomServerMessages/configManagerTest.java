/*
 * Checks that a first start writes the default messages into config.yml and keeps any message the
 * file already holds.
 */
package me.lanronex.CustomServerMessages;

import static me.lanronex.CustomServerMessages.testServer.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class configManagerTest {

	@Test
	void firstStartWritesEveryDefault() throws Exception {
		Files.deleteIfExists(CONFIG);
		saw(start("join Alice"), "CustomServerMessages enabled.", "[CONSOLE] §6Alice §9joined the Game!");
		saw(Files.readString(CONFIG), "join:\n      enable: true\n      message: '&6&player &9joined the Game!'",
				"say:\n      enable: true\n      message: '&b[Server]&6(&player)&f:&c &message'",
				"killByEntity: '&player was slain by &killer'", "pummeled: '&player was pummeled by &killer'");
	}

	@Test
	void firstStartKeepsTheMessagesAlreadyWritten() throws Exception {
		// A config.yml with a single death message: the start must use it and add every other
		// default around it, as the burn line shows.
		Files.writeString(CONFIG, "CustomServerMessages:\n  Death:\n    drowned: '&c&player sank'\n");
		saw(start("join Alice", "die Alice Alice drowned"), "[CONSOLE] §cAlice sank");
		saw(Files.readString(CONFIG), "drowned: '&c&player sank'", "burn: '&player burned to death'");
	}
}
