// Stand-in of the Minecraft server's API for this project.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {

    public void sendPacket(Packet packet) {
        throw new UnsupportedOperationException();
    }
}
