// Stand-in of the Minecraft server's API for this project.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public abstract class CraftPlayer implements Player {

    public EntityPlayer getHandle() {
        throw new UnsupportedOperationException();
    }
}
