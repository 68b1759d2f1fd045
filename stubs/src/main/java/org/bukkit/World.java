// Stand-in for the Bukkit API, which no registry serves: only the members that the plug-ins call.
package org.bukkit;

public interface World {

	long getSeed();

	void save();
}
