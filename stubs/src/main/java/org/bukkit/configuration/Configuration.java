// Stand-in of the Minecraft server's API for this project.
package org.bukkit.configuration;

public interface Configuration {

    String getString(String path);
}
