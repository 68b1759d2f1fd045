/*
 * Replaces player-facing server texts with configured ones: join and quit messages, kick messages
 * for full-server and whitelist logins, and the replies to /say, /pl, /plugins, /version, /ver,
 * /about and /seed. Each case checks its enable flag in this listener's own configManager copy
 * and, when set, builds the text from the configured message through StringReplacer. All handlers
 * run at HIGHEST priority, so their texts are set after lower-priority listeners have acted.
 */
package me.lanronex.CustomServerMessages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class playerListener implements Listener {

	util util = new util();
	StringReplacer sg = new StringReplacer();
	configManager cm = new configManager();

	// JoinMessage
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent event) {

		// With the flag false, the server's own join message is kept.
		if (cm.getboolean("CustomServerMessages.Event.join.enable")) {
			event.setJoinMessage(sg.ConvToStrWithPlayer(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Event.join.message")), event.getPlayer()));
		}

	}

	// QuitMessage
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerQuit(PlayerQuitEvent event) {

		if (cm.getboolean("CustomServerMessages.Event.quit.enable")) {
			event.setQuitMessage(sg.ConvToStrWithPlayer(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Event.quit.message")), event.getPlayer()));
		}

	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerLogin(PlayerLoginEvent event) {
		
		// Both tests read the same result, which can equal only one value, so at most one kick
		// message is set per login.
		if(event.getResult() == PlayerLoginEvent.Result.KICK_FULL && cm.getboolean("CustomServerMessages.Event.serverfull.enable")){
			event.setKickMessage(sg.ConvToStrWithPlayer(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Event.serverfull.message")), event.getPlayer()));
		}
		
		if(event.getResult() == PlayerLoginEvent.Result.KICK_WHITELIST && cm.getboolean("CustomServerMessages.Event.whitelist.enable")){
			event.setKickMessage(sg.ConvToStrWithPlayer(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Event.whitelist.message")), event.getPlayer()));
		}
		
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {

		Player p = event.getPlayer();
		// Only the command's own name counts, so /plot or /verify are not taken for /pl or /ver.
		String command = event.getMessage().split(" ")[0];

		// The /say text is the message with '/say ' removed, e.g. '/say hello all' becomes 'hello
		// all'; cancelling stops the server's own /say. Players without bukkit.command.say are
		// left to the normal command.
		if (command.equals("/say") && cm.getboolean("CustomServerMessages.Command.say.enable") && p.hasPermission("bukkit.command.say")) {
			Bukkit.broadcastMessage(sg.PConvToSayMessag(cm.getString("CustomServerMessages.Command.say.message"), p, event.getMessage().replaceAll("/say ", "")));
			event.setCancelled(true);
		}

		// jump over the following commands for players with csm.ignore
		if (p.hasPermission("csm.ignore")) {
			// csm.ignore skips only the checks below, so the /say handling above still applies to
			// these players.
			return;
		}

		// | binds tighter than &&, so this reads (/pl or /plugins) and the enable flag; equals is
		// case-sensitive, so /PL passes through untouched.
		if (command.equals("/pl") | command.equals("/plugins") && cm.getboolean("CustomServerMessages.Command.plugins.enable")) {
			p.sendMessage(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Command.plugins.message")));
			event.setCancelled(true);
		}

		if (command.equals("/version") | command.equals("/ver") | command.equals("/about") && cm.getboolean("CustomServerMessages.Command.version.enable")) {
			p.sendMessage(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Command.version.message")));
			event.setCancelled(true);
		}

		if (command.equals("/seed") && cm.getboolean("CustomServerMessages.Command.seed.enable")) {
			p.sendMessage(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Command.seed.message")));
			event.setCancelled(true);
		}

	}

}
