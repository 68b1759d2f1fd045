// Stand-in for the Bukkit API, which no registry serves: only the members that the plug-ins call.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

public interface Entity {

	EntityType getType();

	EntityDamageEvent getLastDamageCause();

	World getWorld();
}
