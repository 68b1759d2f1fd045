// Stand-in for the Bukkit API, which no registry serves: only the members that the plug-ins call.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
