// Stand-in of the Minecraft server's API for this project.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/**
 * Runs its executor unless the owning plugin is disabled; then the sender gets a notice.
 */
public final class PluginCommand extends Command {

    private final Plugin owningPlugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owningPlugin = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (!owningPlugin.isEnabled()) {
            sender.sendMessage("Cannot execute command '" + commandLabel + "' in plugin "
                    + owningPlugin.getDescription().getName() + " - plugin is disabled.");
            return true;
        }
        return executor.onCommand(sender, this, commandLabel, args);
    }
}
