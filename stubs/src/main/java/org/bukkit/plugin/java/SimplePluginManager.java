// Stand-in of the Minecraft server's API for this project.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;

public final class SimplePluginManager implements PluginManager {

    // What the constructor of the plugin being created reads, as Bukkit's plugin class loader hands it over.
    static Server nextServer;
    static PluginDescriptionFile nextDescription;
    static File nextDataFolder;

    private final Server server;
    private final File pluginsFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public SimplePluginManager(Server server, File pluginsFolder) {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    // Takes a jar or a classes folder, and registers the commands of its plugin.yml under their names and aliases.
    @Override
    public Plugin loadPlugin(File file) throws InvalidPluginException {
        Plugin plugin;
        try {
            URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
            try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
                nextDescription = new PluginDescriptionFile(stream);
            }
            nextServer = server;
            nextDataFolder = new File(pluginsFolder, nextDescription.getName());
            plugin = Class.forName(nextDescription.getMain(), true, loader).asSubclass(JavaPlugin.class).newInstance();
        } catch (IOException | ReflectiveOperationException | ClassCastException e) {
            throw new InvalidPluginException(e);
        }
        plugin.getDescription().getCommands().forEach((name, properties) -> {
            PluginCommand command = new PluginCommand(name, plugin);
            commands.put(name, command);
            Object aliases = properties.get("aliases");
            if (aliases instanceof List) {
                for (Object alias : (List<?>) aliases) {
                    commands.put(alias.toString(), command);
                }
            }
        });
        return plugin;
    }

    public PluginCommand getCommand(String label) {
        return commands.get(label.toLowerCase());
    }

    /**
     * Only flips the state and calls onEnable; Bukkit also catches its errors and fires
     * PluginEnableEvent.
     */
    @Override
    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    /**
     * Only listeners are dropped; Bukkit also cancels the plugin's tasks and fires
     * PluginDisableEvent.
     */
    @Override
    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
        listeners.values().removeIf(plugin::equals);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    // Each @EventHandler method whose parameter takes the event gets it.
    @Override
    public void callEvent(Event event) {
        // Runs handlers in registration order, ignoring Bukkit's EventPriority and cancel
        // handling.
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
            // getMethods finds only public handlers, while Bukkit also scans the listener's
            // declared non-public ones.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
