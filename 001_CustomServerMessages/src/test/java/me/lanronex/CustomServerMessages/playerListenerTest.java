/*
 * Checks the join and leave messages that players, the console and the log receive, and the texts
 * shown when a login is refused.
 */
package me.lanronex.CustomServerMessages;

import static me.lanronex.CustomServerMessages.testServer.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class playerListenerTest {

	@BeforeEach
	void defaults() throws Exception {
		reset();
	}

	@Test
	void join() throws Exception {
		saw(start("join Alice"), "[Alice] §6Alice §9joined the Game!", "[CONSOLE] §6Alice §9joined the Game!");
		saw(log(), "] §6Alice §9joined the Game!");
	}

	@Test
	void quitAndKick() throws Exception {
		String out = start("join Alice", "join Bob", "quit Alice", "kick Bob Go away");
		// A kick shows its reason to the kicked player yet broadcasts the same left message as a
		// quit.
		saw(out, "[Bob] §6Alice §9left the Game!", "[Bob] Go away", "[CONSOLE] §6Bob §9left the Game!");
		saw(log(), "] §6Alice §9left the Game!", "] §6Bob §9left the Game!");
	}

	@Test
	void loginRefused() throws Exception {
		String out = start("join Alice full", "join Bob whitelist");
		saw(out, "[Alice] §1Sorry. §6The Server is full, try §4127.0.0.1§6!", "[Bob] §6You are not on the Whitelist!");
		// Only the whitelist refusal is checked in the log.
		saw(log(), "] §6You are not on the Whitelist!");
	}
}
