/*
 * Starts the server against a fresh or edited config.yml and checks the defaults the plug-in
 * writes and how enableLogging and useDisplayName change its output.
 */
package me.lanronex.CustomServerMessages;

import static me.lanronex.CustomServerMessages.testServer.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class configManagerTest {

	@Test
	void firstStartWritesEveryDefault() throws Exception {
		// Both files are removed so that this start is a first start and must write every default
		// itself.
		Files.deleteIfExists(CONFIG);
		Files.deleteIfExists(LOG);
		// The server's own death text names Zed, but the expected line names Zombie: the killer
		// comes from the damaging entity's type, not from that text.
		saw(start("join Alice", "die Alice by ZOMBIE Alice was slain by Zed"), "CustomServerMessages succesfully enabled.",
				"[CONSOLE] §6Alice §9joined the Game!", "[CONSOLE] Alice was slain by Zombie");
		saw(log(), "] §6Alice §9joined the Game!");
		saw(Files.readString(CONFIG), "# CustomServerMessages by example_dev\n", "useDisplayName: true", "enableLogging: true",
				"join:\n      enable: true\n      message: '&6&player &9joined the Game!'",
				"stopMessage:\n      enable: true\n      message: '&4The Server is stopping, &6come back soon!'",
				"consolemessage: '&b[Server]&f:&c &message'", "killedByPlayer: '&player was slain by &killer'", "pummeled: '&player was pummeled by &killer'");
	}

	@Test
	void enableLoggingFalseWritesNoLog() throws Exception {
		reset();
		set("enableLogging: true", "enableLogging: false");
		start("join Alice", "me hi");
		// With logging off, neither the join nor the /me use creates the log file.
		assertFalse(Files.exists(LOG));
	}

	@Test
	void useDisplayName() throws Exception {
		reset();
		saw(start("join Alice", "nick Alice Ally", "quit Alice"), "[CONSOLE] §6Ally §9left the Game!");
		set("useDisplayName: true", "useDisplayName: false");
		saw(start("join Alice", "nick Alice Ally", "quit Alice"), "[CONSOLE] §6Alice §9left the Game!");
	}
}
