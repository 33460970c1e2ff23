package fr.dalmeren.signrainbow.utils.json;

import net.minecraft.server.v1_12_R1.ChatMessageType;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Envoi de messages JSON pour la version NMS v1_12_R1.
 *
 */
public class JSON_1_12_R1 implements JSON {

	/**
	 * Runs only on a v1_12_R1 server, because these imports exist in no other build.
	 */
	@Override
	public void sendToPlayer(Player player, String message) {
		IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a(message);
		// On 1.12 the chat position is a ChatMessageType: CHAT is the one that (byte) 0 gives before.
		PacketPlayOutChat packet = new PacketPlayOutChat(icbc, ChatMessageType.CHAT);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
	}

}
