/*
 * Rewrites player death messages with texts from the configuration and writes each replaced
 * message to LogManager. At HIGH priority it compares the message already on the event with fixed
 * vanilla phrases prefixed by the player's name, ignoring case, and matches kill messages with
 * regex patterns. For kills, the killer text is either the player killer's name or the type of the
 * entity behind the last damage. Messages that match no known phrase, and kill messages whose
 * damager cannot be found, are left as they were.
 */
package me.lanronex.CustomServerMessages;

import java.util.regex.Pattern;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class entityListener implements Listener {

	MessageSender util = new MessageSender();
	StringReplacer sg = new StringReplacer();
	configManager cm = new configManager();
	LogManager lm = new LogManager();
	

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerDeath(final PlayerDeathEvent event) {
		Player p = event.getEntity();
		
		// A message that another plugin cleared to null stays hidden.
		if(!cm.getBoolean("CustomServerMessages.Death.enable") || event.getDeathMessage() == null)
			return;
		
		//GetDeathCause
		if(event.getDeathMessage().equalsIgnoreCase(p.getName() + " hit the ground too hard")) {
			// For player Steve, the event text "steve hit the ground too hard" still matches
			// because of equalsIgnoreCase, and the Death.fall template is rendered with Steve as
			// the player.
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.fall"), p));
			// The log entry is read from the event after the replacement, so it records the
			// configured text rather than the vanilla one.
			lm.log(event.getDeathMessage());
			// Returning after each fixed phrase keeps the replaced text from being tested against
			// the kill patterns below.
			return;
		}
		else if(event.getDeathMessage().equalsIgnoreCase(p.getName() + " burned to death")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.burn"), p));
			lm.log(event.getDeathMessage());
			return;
		}
		else if(event.getDeathMessage().equalsIgnoreCase(p.getName() + " went up in flames")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.infire"), p));
			lm.log(event.getDeathMessage());
			return;
		}
		else if(event.getDeathMessage().equalsIgnoreCase(p.getName() + " tried to swim in lava")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.lava"), p));
			lm.log(event.getDeathMessage());
			return;
		}
		else if(event.getDeathMessage().equalsIgnoreCase(p.getName() + " was killed by magic")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.magic"), p));
			lm.log(event.getDeathMessage());
			return;
		}
		else if(event.getDeathMessage().equalsIgnoreCase(p.getName() + " fell out of the world")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.outOfWorld"), p));
			lm.log(event.getDeathMessage());
			return;
		}
		else if(event.getDeathMessage().equalsIgnoreCase(p.getName() + " suffocated in a wall")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.suffocated"), p));
			lm.log(event.getDeathMessage());
			return;
		}
		else if(event.getDeathMessage().equalsIgnoreCase(p.getName() + " was pricked to death")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.cactus"), p));
			lm.log(event.getDeathMessage());
			return;
		}
		else if(event.getDeathMessage().equalsIgnoreCase(p.getName() + " drowned")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.drowned"), p));
			lm.log(event.getDeathMessage());
			return;
		}
		else if(event.getDeathMessage().equalsIgnoreCase(p.getName() + " starved to death")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.starve"), p));
			lm.log(event.getDeathMessage());
			return;
		}
		else if(event.getDeathMessage().equalsIgnoreCase(p.getName() + " blew up")) {
			event.setDeathMessage(sg.PConvColourAndPlayer(cm.getString("CustomServerMessages.Death.explosion"), p));
			lm.log(event.getDeathMessage());
			return;
		}
		// Pattern.matches needs the entire message to fit, which the leading and trailing .* allow
		// for any names, for example "Steve was slain by Zombie".
		if(Pattern.matches(".* was slain by .*", event.getDeathMessage())) {
			//Player or Creature
			if(!(event.getEntity().getKiller() instanceof Player))
			{
				// getKiller() is not a Player here, so the killer text comes from the damager of
				// the last damage event; a null result leaves the vanilla message in place.
				Entity e = getDamager(p);
				if(e == null)
					return;
				// The entity type's name fills the killer slot, not any custom name the creature
				// may carry.
				event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.killedByEntity"), p, e.getType().getName()));
				lm.log(event.getDeathMessage());
				return;
			}
			else{
				// No return follows the player-killer branch, so the rewritten message is still
				// checked against the fireball, shot and pummeled patterns below and is replaced
				// again only if it fits one of them.
				event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.killedByPlayer"), p, event.getEntity().getKiller().getName()));
				lm.log(event.getDeathMessage());
			}
		}
		if(Pattern.matches(".* was fireballed by .*", event.getDeathMessage())) {
			//Player or Creature
			if(!(event.getEntity().getKiller() instanceof Player))
			{
				Entity e = getDamager(p);
				if(e == null)
					return;
				// Both fireball branches use the same Death.fireball template and differ only in
				// where the killer name comes from.
				event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.fireball"), p, e.getType().getName()));
				lm.log(event.getDeathMessage());
				return;
			}
			else{
				event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.fireball"), p, event.getEntity().getKiller().getName()));
				lm.log(event.getDeathMessage());
			}
		}
		if(Pattern.matches(".* was shot by .*", event.getDeathMessage())) {
			//Player or Creature
			if(!(event.getEntity().getKiller() instanceof Player))
			{
				Entity e = getDamager(p);
				if(e == null)
					return;
				event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.shot"), p, e.getType().getName()));
				lm.log(event.getDeathMessage());
				return;
			}
			else{
				event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.shot"), p, event.getEntity().getKiller().getName()));
				lm.log(event.getDeathMessage());
			}
		}
		if(Pattern.matches(".* was pummeled by .*", event.getDeathMessage())) {
			//Player or Creature
			if(!(event.getEntity().getKiller() instanceof Player))
			{
				Entity e = getDamager(p);
				if(e == null)
					return;
				event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.pummeled"), p, e.getType().getName()));
				lm.log(event.getDeathMessage());
				return;
			}
			else{
				event.setDeathMessage(sg.PConvToKiller(cm.getString("CustomServerMessages.Death.pummeled"), p, event.getEntity().getKiller().getName()));
				lm.log(event.getDeathMessage());
			}
		}
	}

	// getKiller() only returns players, so non-player killers come from the last damage cause
	private Entity getDamager(Player p) {
		// Only a last cause that came from another entity yields a damager; environmental causes,
		// or a player with no recorded cause, give null.
		EntityDamageEvent cause = p.getLastDamageCause();
		if(cause instanceof EntityDamageByEntityEvent)
			return ((EntityDamageByEntityEvent) cause).getDamager();
		return null;
	}
}
