// A stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

/** Runs a plug-in's command. */
public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
