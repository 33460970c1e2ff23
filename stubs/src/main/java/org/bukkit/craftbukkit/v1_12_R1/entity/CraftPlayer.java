// Stand-in of the Minecraft server's API for this project.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;

public class CraftPlayer implements Player {

    private final String name;
    private final List<String> permissions;
    private final EntityPlayer entity = new EntityPlayer();
    private Block targetBlock = new CraftBlock();

    // A player who joins with these permissions.
    public CraftPlayer(String name, String... permissions) {
        this.name = name;
        this.permissions = Arrays.asList(permissions);
        entity.playerConnection = new PlayerConnection(name);
    }

    public EntityPlayer getHandle() {
        return entity;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        return targetBlock;
    }

    @Override
    public Location getLocation() {
        return new Location();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[" + name + "] sound: " + sound);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    // Places a sign in front of the player and writes these lines (the rest stay empty) as the listeners
    // leave them; the player then looks at it.
    public void placeSign(String... texts) {
        String[] lines = {"", "", "", ""};
        System.arraycopy(texts, 0, lines, 0, Math.min(texts.length, lines.length));
        SignChangeEvent event = new SignChangeEvent(this, lines);
        Bukkit.getPluginManager().callEvent(event);
        targetBlock = new CraftBlock(event.getLines());
    }
}
