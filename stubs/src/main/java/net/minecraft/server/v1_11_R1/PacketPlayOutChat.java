// Stand-in of the Minecraft server's API for this project.
package net.minecraft.server.v1_11_R1;

public class PacketPlayOutChat implements Packet {

    public PacketPlayOutChat(IChatBaseComponent component, byte position) {
        throw new UnsupportedOperationException();
    }
}
