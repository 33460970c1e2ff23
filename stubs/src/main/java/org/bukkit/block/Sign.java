// Stand-in of the Minecraft server's API for this project.
package org.bukkit.block;

public interface Sign extends BlockState {

    String getLine(int index);

    void setLine(int index, String line);
}
