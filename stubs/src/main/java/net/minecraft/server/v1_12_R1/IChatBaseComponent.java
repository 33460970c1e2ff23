// Stand-in of the Minecraft server's API for this project.
package net.minecraft.server.v1_12_R1;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

public interface IChatBaseComponent {

    class ChatSerializer {

        // Parses strictly, as the server does: malformed JSON throws.
        public static IChatBaseComponent a(String json) {
            try {
                JsonElement element = new Gson().getAdapter(JsonElement.class).fromJson(json);
                return new IChatBaseComponent() {
                    @Override
                    public String toString() {
                        return element.toString();
                    }
                };
            } catch (IOException e) {
                throw new JsonParseException(e);
            }
        }
    }
}
