// A stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired after a player has walked to another block. */
public class PlayerMoveEvent {
    /**
     * Holds only the player, with no from, to or cancelling as in Bukkit.
     */
    private final Player player;

    public PlayerMoveEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
