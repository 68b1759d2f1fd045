// Stand-in for the Bukkit API, which no registry serves: only the members that the plug-ins call.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	Plugin[] getPlugins();

	void registerEvents(Listener listener, Plugin plugin);
}
