// Stand-in of the Minecraft server's API for this project.
package org.bukkit.block;

public interface Block {

    BlockState getState();
}
