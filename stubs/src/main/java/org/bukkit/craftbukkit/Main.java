// Stand-in of the Minecraft server's API for this project: its console, running as v1_12_R1.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.plugin.Plugin;

/**
 * Reads console lines until "stop": "join" adds a player with the permissions listed, "sign"
 * places |-separated lines for that player, "as" runs a command as them, and anything else runs as
 * the console.
 */
public class Main {

    // Loads and enables the plugin jars of the arguments, runs the lines typed until "stop", then disables them.
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("plugins"));
        Bukkit.setServer(server);
        List<Plugin> plugins = new ArrayList<>();
        for (String jar : args) {
            plugins.add(server.getPluginManager().loadPlugin(new File(jar)));
        }
        plugins.forEach(server.getPluginManager()::enablePlugin);
        Map<String, CraftPlayer> players = new HashMap<>();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null && !line.equals("stop"); line = console.readLine()) {
            String[] words = line.split(" ", 3);
            try {
                switch (words[0]) {
                    case "join":
                        String[] permissions = line.split(" ");
                        players.put(words[1], new CraftPlayer(words[1], Arrays.copyOfRange(permissions, 2, permissions.length)));
                        break;
                    case "sign":
                        players.get(words[1]).placeSign(words.length > 2 ? words[2].split("\\|", -1) : new String[0]);
                        break;
                    case "as":
                        server.dispatchCommand(players.get(words[1]), words[2]);
                        break;
                    default:
                        server.dispatchCommand(server.getConsoleSender(), line);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        plugins.forEach(server.getPluginManager()::disablePlugin);
    }
}
