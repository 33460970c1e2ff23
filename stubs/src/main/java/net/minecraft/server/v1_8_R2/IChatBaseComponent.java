// Stand-in of the Minecraft server's API for this project.
package net.minecraft.server.v1_8_R2;

public interface IChatBaseComponent {

    class ChatSerializer {

        public static IChatBaseComponent a(String json) {
            throw new UnsupportedOperationException();
        }
    }
}
