package me.lanronex.CustomServerMessages;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.fusesource.jansi.Ansi;

public class util {

	/**
	 * Uses the shared "Minecraft" logger, so these lines appear among the server's own log output.
	 */
	public static final Logger log = Logger.getLogger("Minecraft");

	// =========== Messages

	// Sends a message to a player
	public void psend(Player p, String text) {
		p.sendMessage(main.prefix + text);
	}

	// Sends a message to a sender (maybe Player or Console)
	public void ssend(CommandSender s, String text) {
		s.sendMessage(main.prefix + text);
	}

	// Sends a message to a Console
	public void csend(String text) {
		// Writes straight to stdout, bypassing the logger's levels and formatting.
		System.out.println(main.prefix + text);
	}

	// Sends a error message to a sender
	public void errsend(CommandSender s, String text) {
		s.sendMessage(main.prefix + ChatColor.DARK_RED + text);
	}

	// Logs a warning in bold red
	public void exception(String text) {
		// Colour and bold are reset after the text so later console lines are not tinted.
		log.log(Level.WARNING, main.prefix + Ansi.ansi().fg(Ansi.Color.RED).bold().toString() + text + Ansi.ansi().fg(Ansi.Color.DEFAULT).boldOff().toString());
	}

	// Sends a log to the console
	public void log(Level l, String text) {
		log.log(l, main.prefix + text);
	}

	// Sends a cmd log to the console
	public void logcmd(CommandSender s, String cmd) {
		log.log(Level.INFO, main.prefix + "[Error] " + s.getName() + "used /" + cmd);
	}

}
