/*
 * Small helpers for command handling: a permission check that also lets operators through, joining
 * command arguments, and building plugin-list, version, seed and player-name text from live server
 * state; only getName reads configuration.
 */
package me.lanronex.CustomServerMessages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Helper {
	
    configManager cm = new configManager();

	public boolean hasRights(CommandSender s, String perms)
	{
		// A sender holding the node passes; otherwise only a Player who is op passes, so the
		// console without the node gets false.
		if(s.hasPermission(perms))
			return true;
		else
			if(s instanceof Player)
			{
				Player p = (Player) s;
				if(p.isOp())
					return true;
				else
					return false;
			}
			else{
				return false;
			}
	}
	
    public String argToString(String[] args)
    {
    		// Each argument is followed by one space, so ["hi","all"] gives "hi all " and no
    		// arguments give an empty string.
    		String message = "";
    	    for (String s : args )
    	    	message += s + " ";
    	    return message;
    }
    
    
    public String getPlugins()
    {
    	PluginManager pm = Bukkit.getPluginManager();
    	String message = "Plugins (" + pm.getPlugins().length + "): ";
    	
    	for (Plugin p : pm.getPlugins())
    	{
    		String s = "";
    		// Enabled plugins are green and disabled ones red, each reset after the name and
    		// followed by ", ", so the text ends with a separator.
    		if(p.isEnabled())
    			s = ChatColor.GREEN + p.getName() + ChatColor.RESET;
    		else
    			s = ChatColor.RED + p.getName() + ChatColor.RESET;
    		
    		message += s + ", ";
    	}	
    	return message;
    }
	public String getVersion()
	{
		return "This server is running " + Bukkit.getName() + " version " + Bukkit.getVersion() + " (Implementing API version " + Bukkit.getBukkitVersion() + ")";
	}
	public String getSeed(CommandSender sender)
	{
		long seed = 0;
		// A player gets the seed of the world they stand in; any other sender gets the first world
		// in the server's list.
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			seed = p.getWorld().getSeed();
		}
		else
		{
			seed = Bukkit.getWorlds().get(0).getSeed();
		}
		return "Seed: " + seed;
	}
	
	public String getName(Player p) {
		if(cm.getBoolean("CustomServerMessages.Settings.useDisplayName"))
			return p.getDisplayName();
		else
			return p.getName();
		
	}
}
