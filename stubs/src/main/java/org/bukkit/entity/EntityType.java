// Stand-in for the Bukkit API, which no registry serves: only the members that the plug-ins call.
package org.bukkit.entity;

public enum EntityType {
	PLAYER("Player"), ZOMBIE("Zombie"), SKELETON("Skeleton"), ARROW("Arrow"), FIREBALL("Fireball");

	private final String name;

	EntityType(String name) {
		this.name = name;
	}

	// The name as the game prints it.
	public String getName() {
		return name;
	}
}
