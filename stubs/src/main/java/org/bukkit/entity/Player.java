// Stand-in of the Minecraft server's API for this project.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

/**
 * Extends only CommandSender, unlike Bukkit's far larger Player.
 */
public interface Player extends CommandSender {

    Player getPlayer();

    Block getTargetBlock(Set<Material> transparent, int maxDistance);

    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
