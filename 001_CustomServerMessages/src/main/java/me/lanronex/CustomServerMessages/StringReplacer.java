package me.lanronex.CustomServerMessages;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Fills in the placeholders &player, &killer and &message and turns & colour codes into Bukkit's
 * colours. Placeholders go first, since &k and &m are colour codes themselves.
 */
public class StringReplacer {
	
	public String ConvToStrWithColor(String text)
	{
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	
	public String ConvStrtoStr(String text, String from, String to)
	{
		return text.replace(from, to);
	}
	
	/**
	 * The Helper is created here and not as a field: Helper creates a configManager, which creates
	 * a MessageSender, which creates a StringReplacer.
	 */
	public String ConvToStrWithPlayer(String text, Player p)
	{
		return ConvStrtoStr(text, "&player", new Helper().getName(p));
	}
	
	public String PConvColourAndPlayer(String text, Player p)
	{
		return ConvToStrWithColor(ConvToStrWithPlayer(text, p));
	}
	
	public String PConvToKiller(String text, Player p, String killer)
	{
		return PConvColourAndPlayer(ConvStrtoStr(text, "&killer", killer), p);
	}
	
	public String PConvToSayMessag(String text, Player p, String message)
	{
		return PConvColourAndPlayer(ConvStrtoStr(text, "&message", message), p);
	}
	
	// The text with every colour code, & or §, taken out.
	public String ReplaceAll(String text)
	{
		return text.replaceAll("(?i)[&\u00A7][0-9a-fk-or]", "");
	}
}
