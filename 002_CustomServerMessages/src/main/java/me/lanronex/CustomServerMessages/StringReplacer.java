package me.lanronex.CustomServerMessages;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Fills in the placeholders &player, &killer and &message and turns & colour codes into Bukkit's
 * colours. Placeholders go first, since &k and &m are colour codes themselves.
 */
public class StringReplacer {

	public String ConvToStrWithColor(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public String ConvToStrWithPlayer(String text, Player p) {
		return text.replace("&player", p.getName());
	}

	public String PConvColourAndPlayer(String text, Player p) {
		return ConvToStrWithColor(ConvToStrWithPlayer(text, p));
	}

	public String PConvToSayMessag(String text, Player p, String message) {
		return PConvColourAndPlayer(text.replace("&message", message), p);
	}

	// The killer is the words after " by " in the server's own death message.
	public String PConvToKiller(String text, Player p, String deathMessage) {
		return PConvColourAndPlayer(text.replace("&killer", deathMessage.substring(deathMessage.indexOf(" by ") + 4)), p);
	}
}
