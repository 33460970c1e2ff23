package org.bukkit.craftbukkit.v1_7_R4;

import java.io.File;

/**
 * A server of a version that the plugin doesn't support: only its package tells.
 */
public class CraftServer extends org.bukkit.craftbukkit.v1_12_R1.CraftServer {

    public CraftServer(File pluginsFolder) {
        super(pluginsFolder);
    }
}
