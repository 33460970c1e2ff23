// Stand-in of the Minecraft server's API for this project.
package net.minecraft.server.v1_12_R1;

public enum ChatMessageType {
    CHAT
}
