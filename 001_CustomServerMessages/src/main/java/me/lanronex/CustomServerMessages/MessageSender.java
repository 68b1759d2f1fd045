/*
 * Sends text to players, command senders, the console and the shared "Minecraft" logger, each time
 * with main.prefix in front; only the console path also runs the text through
 * StringReplacer.ReplaceAll.
 */
package me.lanronex.CustomServerMessages;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.fusesource.jansi.Ansi;

public class MessageSender
{
	
	public static final Logger log =  Logger.getLogger("Minecraft");
	StringReplacer sg = new StringReplacer();
	
	public void psend(Player p, String text)
	{
		p.sendMessage(main.prefix + text);
	}
	
	public void ssend(CommandSender s, String text)
	{
		s.sendMessage(main.prefix + text);
	}
	
	public void csend(String text)
	{
		System.out.println(sg.ReplaceAll(main.prefix + text));
	}
	
	public void errsend(CommandSender s, String text)
	{
		s.sendMessage(main.prefix + ChatColor.DARK_RED + text);
	}
	public void exception(String text)
	{
		// The red-bold ANSI codes are followed by codes restoring the default colour and turning
		// bold off, so later console lines keep normal styling.
		log.log(Level.WARNING, main.prefix + Ansi.ansi().fg(Ansi.Color.RED).bold().toString() + text + Ansi.ansi().fg(Ansi.Color.DEFAULT).boldOff().toString());
	}
	public void log(Level l, String text)
	{
		log.log(l, main.prefix + text);
	}
	public void logcmd(CommandSender s ,String cmd)
	{
		log.log(Level.INFO, main.prefix + "[Error] " + s.getName() + "used /" + cmd);
	}
}
