// Stand-in of the Minecraft server's API for this project.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Keeps only top-level YAML keys, so unlike Bukkit no nested section is reachable by a dotted
 * path.
 */
public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            configuration.load(reader);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
        return configuration;
    }

    @Override
    public void load(Reader reader) throws IOException, InvalidConfigurationException {
        try (Reader input = reader) {
            Map<?, ?> map = new Yaml().load(input);
            if (map != null) {
                map.forEach((key, value) -> values.put(key.toString(), value));
            }
        } catch (YAMLException | ClassCastException e) {
            throw new InvalidConfigurationException(e);
        }
    }
}
