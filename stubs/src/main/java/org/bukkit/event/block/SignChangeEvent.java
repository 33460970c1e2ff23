// Stand-in of the Minecraft server's API for this project.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Has no block or cancel state, unlike Bukkit's.
 */
public class SignChangeEvent extends Event {

    private final Player player;
    private final String[] lines;

    public SignChangeEvent(Player thePlayer, String[] theLines) {
        this.player = thePlayer;
        this.lines = theLines;
    }

    public Player getPlayer() {
        return player;
    }

    public String[] getLines() {
        return lines;
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }
}
