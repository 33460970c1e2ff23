/*
 * Sends a JSON chat message to one player on v1_8_R1; here ChatSerializer is a top-level class,
 * not nested in IChatBaseComponent.
 */
package fr.dalmeren.signrainbow.utils.json;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 *
 * Envoi de messages JSON pour la version NMS v1_8_R1.
 *
 */
public class JSON_1_8_R1 implements JSON {
	@Override
	public void sendToPlayer(Player player, String message) {
		IChatBaseComponent icbc = ChatSerializer.a(message);
		// Byte 0 places the message in the chat box.
		PacketPlayOutChat packet = new PacketPlayOutChat(icbc, (byte) 0);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
	}
}
