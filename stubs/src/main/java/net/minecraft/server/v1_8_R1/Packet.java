// Stand-in of the Minecraft server's API for this project.
package net.minecraft.server.v1_8_R1;

public interface Packet {
}
