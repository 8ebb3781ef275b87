// A stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Chunk;
import org.bukkit.command.CommandSender;

import java.util.ArrayList;
import java.util.List;

/** An online player, standing at a block x, z of the one world. */
public class Player implements CommandSender {
    /** Every chat message, action bar and hit the player got, in order. */
    public final List<String> received = new ArrayList<>();
    private final String name;
    private int x, z;
    private double health = 20;

    public Player(String name) {
        this.name = name;
    }

    public void setBlock(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public Chunk getChunk() {
        return new Chunk(Math.floorDiv(x, 16), Math.floorDiv(z, 16));
    }

    public void damage(double amount) {
        // Only clamps health at 0, with no armour or death as in Bukkit.
        health = Math.max(0, health - amount);
        receive("hit " + amount + ", health " + health);
    }

    public void sendMessage(String message) {
        receive("chat " + message);
    }

    public void sendActionBar(String message) {
        receive("bar " + message);
    }

    private void receive(String line) {
        received.add(line);
        System.out.println(name + " " + line);
    }
}
