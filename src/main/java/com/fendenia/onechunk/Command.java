package com.fendenia.onechunk;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

/**
 * A class representing the command handler.
 */
public class Command implements CommandExecutor {
    /**
     * Read by OneChunk on every move. It starts false, so the mini-game stays off until the first
     * toggle.
     */
    public boolean enabled;

    /**
     * Handles the /onechunk command in-game.
     * @param sender Source of the command.
     * @param command Command which was executed.
     * @param label Alias of the command which was used.
     * @param args Passed command arguments.
     * @return always true
     */
    public boolean onCommand(@NotNull CommandSender sender, @NotNull org.bukkit.command.Command command, @NotNull String label, @NotNull String[] args) {
        // toggle - toggles One Chunk.
        // delay <ticks> - the starting offset from when a player chooses to leave the mutual chunk for PunishPlayers.DAMAGE damage to be dealt.
        // period <ticks> - the delay from when damage will be dealt again.
        if(args.length == 0) {
            sender.sendMessage(ChatColor.GOLD + "One Chunk:");
            sender.sendMessage(ChatColor.GOLD + "1 second = 20 ticks");
            sender.sendMessage(ChatColor.RED + "/onechunk toggle - toggles One Chunk");
            sender.sendMessage(ChatColor.RED + "/onechunk delay <ticks> - when a player leaves the mutual chunk, a delay will be awaited until dealing damage. DEFAULT: 20");
            sender.sendMessage(ChatColor.RED + "/onechunk damage <health> - damage dealt to player. DEFAULT: 2");
            sender.sendMessage(ChatColor.RED + "/onechunk period <ticks> - interval between when damage should be dealt again. DEFAULT: 10");
            return true;
        }

        // Arrow cases never fall through. A "delay", "damage" or "period" whose second argument is
        // not numeric leaves its block without returning and reaches the invalid-request message
        // below.
        switch (args[0]) {
            case "toggle" -> {
                // Toggling the enabled boolean.
                enabled = !enabled;
                sender.sendMessage(ChatColor.GREEN + String.format("Successfully %s One Chunk!", enabled ? "enabled" : "disabled"));
                return true;
            }
            case "delay" -> {
                if (args.length == 1) {
                    sender.sendMessage(ChatColor.GREEN + "Current delay is: " + OneChunk.DELAY + ".");
                    return true;
                }
                else if(utils.isNumeric(args[1])) {
                    // Parsed as a double and then truncated toward zero, so "25.9" stores 25
                    // ticks. The reply echoes the raw argument, not the stored value. It only
                    // affects punishments started afterwards.
                    OneChunk.DELAY = (long) Double.parseDouble(args[1]);
                    sender.sendMessage(ChatColor.GREEN + "Successfully set the delay to " + args[1] + ".");
                    return true;
                }
            }
            case "damage" -> {
                if (args.length == 1) {
                    sender.sendMessage(ChatColor.GREEN + "Current damage is: " + PunishPlayers.DAMAGE + ".");
                    return true;
                }
                else if(utils.isNumeric(args[1])) {
                    // Kept as a double, so fractional health is allowed. PunishPlayers reads it on
                    // every run, so a running punishment picks up the new value on its next hit.
                    PunishPlayers.DAMAGE = Double.parseDouble(args[1]);
                    sender.sendMessage(ChatColor.GREEN + "Successfully set the damage to " + args[1] + ".");
                    return true;
                }
            }
            case "period" -> {
                if (args.length == 1) {
                    sender.sendMessage(ChatColor.GREEN + "Current period is: " + OneChunk.PERIOD + ".");
                    return true;
                }
                else if (utils.isNumeric(args[1])) {
                    // Truncated the same way as delay. It is read only when a punishment task is
                    // scheduled, so running tasks keep their old interval.
                    OneChunk.PERIOD = (long) Double.parseDouble(args[1]);
                    sender.sendMessage(ChatColor.GREEN + "Successfully set the period to " + args[1] + ".");
                    return true;
                }
            }
        }

        // Running if the passed values weren't found.
        sender.sendMessage(ChatColor.RED + "Invalid request. Please check help at /onechunk");
        // Returning true stops Bukkit from printing the command's usage text, even for invalid
        // input.
        return true;
    }
}
