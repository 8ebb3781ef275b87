// A stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

/** A command that plugin.yml declares. */
public class Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the command through its executor; the server calls it for a typed command. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // No executor throws here; Bukkit's falls back to the plug-in.
        return executor.onCommand(sender, this, label, args);
    }
}
