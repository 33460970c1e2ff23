/*
 * Bootstraps the plugin: on enable it writes default config.yml and messages.yml into the data
 * folder and loads them, registers the /signrainbow executor and the sign listener, then picks the
 * JSON sender that matches the server's internal package version, disabling itself if none
 * matches. The command and listener hold this object and read its json sender, prefixes, version
 * string and messages config directly, so those fields are package-private and shared.
 */
package fr.dalmeren.signrainbow;

import fr.dalmeren.signrainbow.utils.json.JSON;
import fr.dalmeren.signrainbow.utils.json.JSON_1_10_R1;
import fr.dalmeren.signrainbow.utils.json.JSON_1_11_R1;
import fr.dalmeren.signrainbow.utils.json.JSON_1_12_R1;
import fr.dalmeren.signrainbow.utils.json.JSON_1_8_R1;
import fr.dalmeren.signrainbow.utils.json.JSON_1_8_R2;
import fr.dalmeren.signrainbow.utils.json.JSON_1_8_R3;
import fr.dalmeren.signrainbow.utils.json.JSON_1_9_R1;
import fr.dalmeren.signrainbow.utils.json.JSON_1_9_R2;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SignRainbow extends JavaPlugin {

    // Files
    File configFile;
    File messagesFile;

    // Configurations files
    FileConfiguration config;
    FileConfiguration messages;

    /**
     * Set only by the switch in onEnable; the command uses it to deliver raw JSON texts to
     * players.
     */
    JSON json;

    // Versiunea serverului
    String serverVersion = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];

    // Versiunea pluginului
    String pluginVersion = getDescription().getVersion();

    public void onEnable() {

        // Crearea fisierelor;
        createFiles();

        // Initializarea executor-ului comenzii
        getCommand("signrainbow").setExecutor(new SignRainbowCommand(this));

        // Initializarea listener-ului
        getServer().getPluginManager().registerEvents(new SignRainbowListener(this), this);

        // serverVersion is part 3 of the server class's package name, e.g.
        // org.bukkit.craftbukkit.v1_12_R1 yields v1_12_R1; the dots become commas first because
        // split takes a regex in which a bare dot matches any character. Each supported string
        // picks its own JSON implementation, and otherwise the plugin disables itself with json
        // left null, after the executor and listener were already registered.
        switch (serverVersion) {
            case "v1_8_R1":
                System.out.println("[SignRainbow] The plugin is compatible with your server version (" + serverVersion + ").");
                json = new JSON_1_8_R1();
                break;
            case "v1_8_R2":
                System.out.println("[SignRainbow] The plugin is compatible with your server version (" + serverVersion + ").");
                json = new JSON_1_8_R2();
                break;
            case "v1_8_R3":
                System.out.println("[SignRainbow] The plugin is compatible with your server version (" + serverVersion + ").");
                json = new JSON_1_8_R3();
                break;
            case "v1_9_R1":
                System.out.println("[SignRainbow] The plugin is compatible with your server version (" + serverVersion + ").");
                json = new JSON_1_9_R1();
                break;
            case "v1_9_R2":
                System.out.println("[SignRainbow] The plugin is compatible with your server version (" + serverVersion + ").");
                json = new JSON_1_9_R2();
                break;
            case "v1_10_R1":
                System.out.println("[SignRainbow] The plugin is compatible with your server version (" + serverVersion + ").");
                json = new JSON_1_10_R1();
                break;
            case "v1_11_R1":
                System.out.println("[SignRainbow] The plugin is compatible with your server version (" + serverVersion + ").");
                json = new JSON_1_11_R1();
                break;
            case "v1_12_R1":
                System.out.println("[SignRainbow] The plugin is compatible with your server version (" + serverVersion + ").");
                json = new JSON_1_12_R1();
                break;
            default:
                System.out.println("[SignRainbow] The plugin isn't compatible with your server version (" + serverVersion + ").");
                Bukkit.getPluginManager().disablePlugin(this);
                break;
        }
    }

    // Config values
    String commandPrefix = this.getConfig().getString("CommandPrefix").replaceAll("&", "§");
    /**
     * Both prefix fields are initialised at construction, before onEnable, despite sitting below
     * it. They read the JavaPlugin's own getConfig() view, not the config field that createFiles
     * loads, and swap & colour codes for § codes once.
     */
    String errorPrefix = this.getConfig().getString("ErrorPrefix").replaceAll("&", "§");

    @Override
    public void onDisable() {
        super.onDisable();
    }

    /**
     * Creates the data folder if needed and copies each bundled YAML out of the jar only when the
     * file is missing (false means an existing file is never overwritten). It then loads both
     * files into fresh YamlConfiguration objects.
     */
    private void createFiles() {

        // Fisiere
        configFile = new File(this.getDataFolder(), "config.yml");
        messagesFile = new File(this.getDataFolder(), "messages.yml");

        // Crearea fisierelor
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            saveResource("config.yml", false);
        }
        if (!messagesFile.exists()) {
            messagesFile.getParentFile().mkdirs();
            saveResource("messages.yml", false);
        }

        // File configs
        config = new YamlConfiguration();
        messages = new YamlConfiguration();
        // With the jar copy attached as defaults, a key absent from the on-disk messages.yml is
        // still answered from the bundled file.
        messages.setDefaults(YamlConfiguration.loadConfiguration(getTextResource("messages.yml")));

        // Incarcarea configuratiilor files
        try {
            config.load(configFile);
            messages.load(messagesFile);
        } catch (InvalidConfigurationException | IOException e) {
            // A load failure is printed, and the messages that weren't read come from the jar.
            e.printStackTrace();
        }
    }

    /**
     * Read by SignRainbowCommand.message for every user-facing text.
     */
    FileConfiguration getMessagesConfig() {
        return this.messages;

    }
}
