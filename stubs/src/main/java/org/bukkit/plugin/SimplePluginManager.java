// Stand-in of the Minecraft server's API for this project.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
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
import org.bukkit.plugin.java.JavaPluginLoader;

public final class SimplePluginManager implements PluginManager {

    private final JavaPluginLoader loader;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public SimplePluginManager(Server server, File pluginsFolder) {
        loader = new JavaPluginLoader(server, pluginsFolder);
    }

    // Registers the commands of plugin.yml under their names and aliases.
    @Override
    public Plugin loadPlugin(File file) throws InvalidPluginException {
        Plugin plugin = loader.loadPlugin(file);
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

    @Override
    public void enablePlugin(Plugin plugin) {
        loader.enablePlugin(plugin);
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        loader.disablePlugin(plugin);
        listeners.values().removeIf(plugin::equals);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    // Each @EventHandler method whose parameter takes the event gets it.
    @Override
    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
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
