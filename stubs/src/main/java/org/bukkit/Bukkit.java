// A stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;

import java.util.Collection;

/** Static access to the running server. */
public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }
}
