/*
 * Rewrites the server's death messages into the configured texts. The handler compares the message
 * with a fixed English sentence for each cause: first as exact, case-insensitive matches built
 * from the victim's name, then as whole-string regex tests for the four causes that name a killer.
 * The first match sets the new message from its configManager key and returns, so a message that
 * fits none stays as it was. cm holds its own copy of the config, which main reloads after the
 * defaults are written.
 */
package me.lanronex.CustomServerMessages;

import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class entityListener implements Listener {

	util util = new util();
	StringReplacer sg = new StringReplacer();
	configManager cm = new configManager();

	/**
	 * HIGH runs this after LOW and NORMAL listeners, so it sees their changes to the message, and
	 * before HIGHEST ones, which may still overwrite it.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerDeath(PlayerDeathEvent event) {

		Player p = event.getEntity();


		// When disabled, or when the key is missing (read as false), the original message is kept,
		// as is a message that another plugin cleared to null.
		if (!cm.getboolean("CustomServerMessages.Death.enable") || event.getDeathMessage() == null) {
			return;
		}
		
		
		// Example: for victim Steve, the message 'steve hit the ground too hard' matches because
		// case is ignored, but the same sentence with any text added after it does not.
		if (event.getDeathMessage().equalsIgnoreCase(p.getName() + " hit the ground too hard")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.fall"), p));
			return;
		}

		if (event.getDeathMessage().equalsIgnoreCase(p.getName() + " burned to death")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.burn"), p));
			return;
		}

		if (event.getDeathMessage().equalsIgnoreCase(p.getName() + " went up in flames")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.infire"), p));
			return;
		}

		if (event.getDeathMessage().equalsIgnoreCase(p.getName() + " tried to swim in lava")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.lava"), p));
			return;
		}

		if (event.getDeathMessage().equalsIgnoreCase(p.getName() + " was killed by magic")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.magic"), p));
			return;
		}

		if (event.getDeathMessage().equalsIgnoreCase(p.getName() + " fell out of the world")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.outOfWorld"), p));
			return;
		}

		if (event.getDeathMessage().equalsIgnoreCase(p.getName() + " suffocated in a wall")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.suffocated"), p));
			return;
		}

		if (event.getDeathMessage().equalsIgnoreCase(p.getName() + " was pricked to death")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.cactus"), p));
			return;
		}

		// Exact comparison means a message that only starts with 'Steve drowned' matches nothing
		// here and stays unchanged.
		if (event.getDeathMessage().equalsIgnoreCase(p.getName() + " drowned")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.drowned"), p));
			return;
		}

		if (event.getDeathMessage().equalsIgnoreCase(p.getName() + " starved to death")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.starve"), p));
			return;
		}

		if (event.getDeathMessage().equalsIgnoreCase(p.getName() + " blew up")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.explosion"), p));
			return;
		}

		// Pattern.matches needs the whole message to fit, and '.' does not cross line breaks.
		// Example: 'Steve was slain by Zombie' matches and is passed to PConvToKiller with the
		// template. Order settles overlaps: a message holding both ' was slain by ' and ' was shot
		// by ' gets the slain text.
		if (Pattern.matches(".* was slain by .*", event.getDeathMessage())) {
			event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.killByEntity"), p, event.getDeathMessage()));
			return;
		}

		if (Pattern.matches(".* was fireballed by .*", event.getDeathMessage())) {
			event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.fireball"), p, event.getDeathMessage()));
			return;
		}

		if (Pattern.matches(".* was shot by .*", event.getDeathMessage())) {
			event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.shot"), p, event.getDeathMessage()));
			return;
		}

		if (Pattern.matches(".* was pummeled by .*", event.getDeathMessage())) {
			event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.pummeled"), p, event.getDeathMessage()));
			return;
		}

	}

}
