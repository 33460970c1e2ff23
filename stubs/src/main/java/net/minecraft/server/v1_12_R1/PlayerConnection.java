// Stand-in of the Minecraft server's API for this project.
package net.minecraft.server.v1_12_R1;

public class PlayerConnection {

    private final String playerName;

    public PlayerConnection(String playerName) {
        this.playerName = playerName;
    }

    public void sendPacket(Packet packet) {
        System.out.println("[" + playerName + "] json: " + ((PacketPlayOutChat) packet).component);
    }
}
