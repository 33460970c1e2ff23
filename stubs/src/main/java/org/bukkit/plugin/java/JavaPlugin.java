// Stand-in of the Minecraft server's API for this project.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private final Server server = SimplePluginManager.nextServer;
    private final PluginDescriptionFile description = SimplePluginManager.nextDescription;
    private final File dataFolder = SimplePluginManager.nextDataFolder;
    private boolean isEnabled;
    private FileConfiguration newConfig;

    public final Server getServer() {
        return server;
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Returns the server's command without Bukkit's check that this plugin owns it.
     */
    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    protected final Reader getTextResource(String file) {
        return new InputStreamReader(getResource(file), StandardCharsets.UTF_8);
    }

    // config.yml of the data folder, and the jar's for any key that it lacks.
    public FileConfiguration getConfig() {
        if (newConfig == null) {
            newConfig = new YamlConfiguration();
            // A jar lacking config.yml throws here, where Bukkit just skips the defaults.
            newConfig.setDefaults(YamlConfiguration.loadConfiguration(getTextResource("config.yml")));
            File configFile = new File(dataFolder, "config.yml");
            try {
                if (configFile.exists()) {
                    newConfig.load(configFile);
                }
            } catch (IOException | InvalidConfigurationException e) {
                e.printStackTrace();
            }
        }
        return newConfig;
    }

    public void saveResource(String resourcePath, boolean replace) {
        File outFile = new File(dataFolder, resourcePath);
        // Bukkit logs a warning in this case; this stub returns silently.
        if (outFile.exists() && !replace) {
            return;
        }
        // A missing resource fails in the copy instead of Bukkit's IllegalArgumentException.
        try (InputStream in = getResource(resourcePath)) {
            outFile.getParentFile().mkdirs();
            Files.copy(in, outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    protected final void setEnabled(boolean enabled) {
        if (isEnabled != enabled) {
            isEnabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }
}
