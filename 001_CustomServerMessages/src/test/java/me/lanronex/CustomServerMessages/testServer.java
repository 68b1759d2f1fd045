package me.lanronex.CustomServerMessages;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;

/**
 * Starts the stand-in server as a server owner does, in target/server, where surefire runs the
 * tests and the build put the plug-in jar into plugins/.
 */
class testServer {

	static final Path CONFIG = Path.of(main.cpfad);
	static final Path LOG = Path.of(main.lpfad);
	static String defaults;

	// Each test begins from the config.yml that a first start wrote, and with no log.
	static void reset() throws Exception {
		if (defaults == null) {
			Files.deleteIfExists(CONFIG);
			start();
			defaults = Files.readString(CONFIG);
		}
		Files.writeString(CONFIG, defaults);
		Files.deleteIfExists(LOG);
	}

	// Edits config.yml for the next start.
	static void set(String from, String to) throws Exception {
		Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
	}

	// Plays the console lines and returns all that players and the console received.
	static String start(String... lines) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream received = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(received, true, StandardCharsets.UTF_8));
		try {
			StandInServer.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return received.toString(StandardCharsets.UTF_8);
	}

	// Fails, showing all that was received, unless each text is among it.
	static void saw(String received, String... texts) {
		for (String text : texts)
			assertTrue(received.contains(text), received);
	}

	static String log() throws Exception {
		return Files.exists(LOG) ? Files.readString(LOG) : "";
	}
}
