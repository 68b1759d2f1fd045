/*
 * Listener that swaps the server's join, quit, kick and login-refusal messages for configured
 * templates, each behind its own enable key, and logs the new text. It also catches /plugins and
 * /version from players who lack the permission, runs the plugin's pl or ver command for them
 * instead, and cancels the original. Every handler runs at HIGHEST priority, so its text is set
 * after lower-priority listeners have run. The helper instances are this listener's own; main's
 * onEnable reloads their config after the file is created.
 */
package me.lanronex.CustomServerMessages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class playerListener implements Listener {
	/**
	 * Set only by the one-argument constructor and left null by the empty one. None of the
	 * handlers shown read it.
	 */
	main plugin;
	
	//creates instances
	MessageSender util = new MessageSender();
	StringReplacer sg = new StringReplacer();
	configManager cm = new configManager();
	LogManager lm = new LogManager();
	Helper h = new Helper();

	public playerListener(){
		
	}

	public playerListener(main plugin){
		this.plugin = plugin;
	}
	
	public @EventHandler(priority = EventPriority.HIGHEST)
    void onPlayerJoin(PlayerJoinEvent event){
		if(cm.getBoolean("CustomServerMessages.Event.join.enable")){
			event.setJoinMessage(sg.ConvToStrWithPlayer(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Event.join.message")), event.getPlayer()));
			lm.log(event.getJoinMessage());
		}
	}
    public @EventHandler(priority = EventPriority.HIGHEST)
    void onPlayerQuit(PlayerQuitEvent event){
    	if(cm.getBoolean("CustomServerMessages.Event.quit.enable")){
    		event.setQuitMessage(sg.ConvToStrWithPlayer(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Event.quit.message")), event.getPlayer()));
    		lm.log(event.getQuitMessage());
    	}
    }
    public @EventHandler(priority = EventPriority.HIGHEST)
    void onPlayerKick(PlayerKickEvent event){
    	// Kicks reuse the quit keys, so a kicked player leaves with the same text as one who
    	// quits.
    	if(cm.getBoolean("CustomServerMessages.Event.quit.enable")){
    		event.setLeaveMessage(sg.ConvToStrWithPlayer(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Event.quit.message")), event.getPlayer()));
    		lm.log(event.getLeaveMessage());
    	}
    }
    public @EventHandler(priority = EventPriority.HIGHEST)
    void onPlayerLogin(PlayerLoginEvent event){
    	// Only full-server and whitelist refusals are rewritten; every other login result is left
    	// as it is.
    	if(event.getResult() == PlayerLoginEvent.Result.KICK_FULL){
			
			//config variables
			if(cm.getBoolean("CustomServerMessages.Event.serverfull.enable")){
				event.setKickMessage(sg.ConvToStrWithPlayer(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Event.serverfull.message")), event.getPlayer()));
				lm.log(event.getKickMessage());
			}
		}
		if(event.getResult() == PlayerLoginEvent.Result.KICK_WHITELIST){
			
			//config variables
			if(cm.getBoolean("CustomServerMessages.Event.whitelist.enable")){
				event.setKickMessage(sg.ConvToStrWithPlayer(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Event.whitelist.message")), event.getPlayer()));
				lm.log(event.getKickMessage());
			}
		}
    }
     //redirects /plugins and /version to the plugin's commands for players without rights
    public @EventHandler(priority = EventPriority.HIGHEST)
    void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event){
		Player p = event.getPlayer();
		// startsWith is case-sensitive and matches prefixes, so "/PLUGINS" is not caught while
		// "/pluginsx" is.
		if(event.getMessage().startsWith("/plugins")){
			if(h.hasRights(p, "csm.plugins")){	
				return;	
			}	
			// The player runs "pl" and the original command is cancelled, so the server's own
			// plugin list is not shown.
			p.performCommand("pl");		
			event.setCancelled(true);	
		}
		// The /plugins block has no return after cancelling, so this check also runs, but one
		// message cannot start with both words.
		if(event.getMessage().startsWith("/version")){	
			if(h.hasRights(p, "csm.version")){	
				return;	
			}	
			p.performCommand("ver");	
			event.setCancelled(true);	
		}
    }
}
