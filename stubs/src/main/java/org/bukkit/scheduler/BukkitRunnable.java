// A stand-in for the Minecraft server's Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/** A task that the server runs on its ticks. */
public abstract class BukkitRunnable implements Runnable {
    private boolean cancelled;

    /** Runs this task first after delay ticks, then every period ticks, until it is cancelled. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        // Bukkit throws if already scheduled; here a second call reschedules.
        plugin.getServer().schedule(this, delay, period);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
