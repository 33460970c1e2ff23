/*
 * Sends a JSON chat message to one player on v1_9_R2 by writing a chat packet to the player's
 * connection.
 */
package fr.dalmeren.signrainbow.utils.json;

import net.minecraft.server.v1_9_R2.IChatBaseComponent;
import net.minecraft.server.v1_9_R2.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Envoi de messages JSON pour la version NMS v1_9_R2.
 *
 */
public class JSON_1_9_R2 implements JSON {

	/**
	 * Needs the v1_9_R2 server classes and a CraftPlayer of that version.
	 */
	@Override
	public void sendToPlayer(Player player, String message) {
		IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a(message);
		PacketPlayOutChat packet = new PacketPlayOutChat(icbc, (byte) 0);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
	}

}
