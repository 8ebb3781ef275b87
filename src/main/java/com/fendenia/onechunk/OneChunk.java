package com.fendenia.onechunk;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * A mini-game plugin where players can only be in the same chunk.
 */
public final class OneChunk extends JavaPlugin implements Listener {
    Command command = new Command();
    // Set while a punishment is in progress, so only one is started at a time.
    public boolean beingPunished = false;
    /**
     * Measured in ticks, where 20 ticks is one second.
     */
    public static long DELAY = 20;
    public static long PERIOD = 10;

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("onechunk").setExecutor(command);
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {
        if(!command.enabled)
            return;
        // If anyone is in a different chunk from the moving player, start punishing all players.
        Player player = e.getPlayer();

        // Checking if the chunk they're in matches everybody else.
        for(Player p : Bukkit.getOnlinePlayers()) {
            if(!p.getChunk().equals(player.getChunk())) {
                // Only one countdown and punishment task pair runs at a time. PunishPlayers clears
                // this flag once everyone shares a chunk again.
                if(beingPunished)
                    break;
                beingPunished = true;

                // Replicating an action bar with how long till players take damage.
                new BukkitRunnable() {
                    float delayCounter = 0;
                    @Override
                    public void run() {
                        for(Player p : Bukkit.getOnlinePlayers()) {
                            // One tick is 0.05 seconds. With DELAY 20 the first bar shows 1.0 and
                            // then drops by 0.05 each tick down to 0.0.
                            p.sendActionBar(ChatColor.RED + "TAKING DAMAGE IN: " + round(((DELAY * 0.05) - (delayCounter * 0.05)), 1) + " seconds.");
                        }
                        // When the delay has ended, stop the countdown task.
                        if(delayCounter >= DELAY) {
                            cancel();
                            return;
                        }
                        delayCounter++;
                    }
                }.runTaskTimer(this, 0, 1);

                // Delays taking damage until the delay counter finishes.
                new PunishPlayers(this).runTaskTimer(this, DELAY, PERIOD);
            }
        }
    }

    /**
     * Rounds double to wanted decimal place by using decimalPlaces.
     * @param value The number to be rounded off.
     * @param decimalPlaces How many decimal places the double should be rounded off to.
     * @return The final answer after being rounded off.
     */
    private static double round(double value, int decimalPlaces) {
        // decimalPlaces 1 gives power 10, so 0.449 becomes 4.49, rounds to 4, and returns 0.4.
        int power = (int) Math.pow(10, decimalPlaces);
        return (double) Math.round(value * power) / power;
    }

}
