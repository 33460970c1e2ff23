// Stand-in of the Minecraft server's API for this project.
package org.bukkit.event;

public interface Listener {
}
