// A stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

/** The main class of a plug-in, named by plugin.yml. */
public abstract class JavaPlugin {
    public Server getServer() {
        return Bukkit.getServer();
    }

    /** Gives the command, or null where plugin.yml does not declare it. */
    public Command getCommand(String name) {
        return getServer().getCommand(name);
    }

    public void onEnable() {
    }
}
