// A stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event;

/** A class whose @EventHandler methods receive events. */
public interface Listener {
}
