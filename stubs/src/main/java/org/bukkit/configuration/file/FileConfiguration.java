// Stand-in of the Minecraft server's API for this project.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration implements Configuration {

    protected final Map<String, Object> values = new HashMap<>();
    private Configuration defaults;

    @Override
    public String getString(String path) {
        Object value = values.get(path);
        return value != null ? value.toString() : defaults == null ? null : defaults.getString(path);
    }

    public void setDefaults(Configuration defaults) {
        this.defaults = defaults;
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        load(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
    }

    // Closes the reader. Values read here are added to those already loaded, and replace those of the same path.
    public abstract void load(Reader reader) throws IOException, InvalidConfigurationException;
}
