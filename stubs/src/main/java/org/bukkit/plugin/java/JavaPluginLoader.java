// Stand-in of the Minecraft server's API for this project.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {

    // What the constructor of the plugin being created reads, as Bukkit's plugin class loader hands it over.
    static Server nextServer;
    static PluginDescriptionFile nextDescription;
    static File nextDataFolder;

    private final Server server;
    private final File pluginsFolder;

    public JavaPluginLoader(Server server, File pluginsFolder) {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    // Takes a jar or a classes folder holding plugin.yml.
    public Plugin loadPlugin(File file) throws InvalidPluginException {
        try {
            URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
            try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
                nextDescription = new PluginDescriptionFile(stream);
            }
            nextServer = server;
            nextDataFolder = new File(pluginsFolder, nextDescription.getName());
            return Class.forName(nextDescription.getMain(), true, loader).asSubclass(JavaPlugin.class).newInstance();
        } catch (IOException | ReflectiveOperationException | ClassCastException e) {
            throw new InvalidPluginException(e);
        }
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }
}
