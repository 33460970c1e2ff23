package fr.dalmeren.signrainbow.utils.json;

import org.bukkit.entity.Player;

/**
 * Permet de parler en JSON à un joueur.
 *
 */
public interface JSON {
	/**
	 * Envoie un message JSON à un joueur.
	 * 
	 * @param player
	 *            Joueur ciblé.
	 * @param message
	 *            Message JSON à envoyer au joueur.
	 */
	void sendToPlayer(Player player, String message);
}
