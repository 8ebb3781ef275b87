package com.fendenia.onechunk;

import com.google.common.collect.ImmutableList;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * A class to keep track of and punish players if they do not follow the rules.
 */
public class PunishPlayers extends BukkitRunnable {
    // The damage dealt to players.
    public static double DAMAGE = 2;
    private OneChunk oneChunk;

    public PunishPlayers(OneChunk oneChunk) {
        this.oneChunk = oneChunk;
    }

    @Override
    public void run() {
        // A snapshot keeps the list fixed while this pass iterates it.
        ImmutableList<Player> onlinePlayers = ImmutableList.copyOf(Bukkit.getOnlinePlayers());
        // The first player's chunk is the reference. If anyone is elsewhere, every player takes
        // damage, including those in that chunk.
        Chunk firstChunk = onlinePlayers.isEmpty() ? null : onlinePlayers.get(0).getChunk();
        for(int i = 0; i < onlinePlayers.size(); i++) {
            Player currentPlayer = onlinePlayers.get(i);
            // If a player is detected to have moved to another chunk, inflict damage on all players.
            if (oneChunk.command.enabled && !currentPlayer.getChunk().equals(firstChunk)) {
                for(Player p : onlinePlayers) {
                    p.damage(DAMAGE);
                }
                // The task stays scheduled, so it checks again after PERIOD ticks.
                return;
            }
        }

        // Reached when all players share one chunk, none is online or the game is off. This lets
        // OneChunk start a new punishment.
        oneChunk.beingPunished = false;
        cancel();
    }
}
