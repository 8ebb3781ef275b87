// A stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

/** A 16 by 16 column of blocks, equal to another with the same chunk coordinates. */
public record Chunk(int x, int z) {
}
