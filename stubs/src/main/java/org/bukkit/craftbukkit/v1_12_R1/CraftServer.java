// Stand-in of the Minecraft server's API for this project.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.SimplePluginManager;

/**
 * Holds the plugin manager and a console that prints to standard output and has every permission;
 * dispatchCommand splits on single spaces and answers unknown commands with a notice.
 */
public class CraftServer implements Server {

    private final SimplePluginManager pluginManager;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public CraftServer(File pluginsFolder) {
        pluginManager = new SimplePluginManager(this, pluginsFolder);
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return pluginManager.getCommand(name);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    // Runs a command line as typed without its slash: the command by its name or an alias, then its arguments.
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
