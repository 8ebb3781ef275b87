// A stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

/** Chat colours, each printing as its section-sign colour code. */
public enum ChatColor {
    /**
     * Only three of Bukkit's many colours.
     */
    GOLD('6'), RED('c'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
