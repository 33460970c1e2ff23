// Stand-in of the Minecraft server's API for this project.
package org.bukkit;

public enum ChatColor {
    ;

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)§[0-9A-FK-OR]", "");
    }
}
