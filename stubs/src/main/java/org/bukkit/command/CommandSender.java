// A stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

/** Someone who types commands and reads the replies. */
public interface CommandSender {
    void sendMessage(String message);
}
