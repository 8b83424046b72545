// Stand-in for Bukkit's PluginCommand: a command from plugin.yml; its usage is sent when the executor
// answers false, and completion asks the executor when it is a TabCompleter.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        if (executor == null || !executor.onCommand(sender, this, label, args))
            sender.sendMessage(usage.replace("<command>", label));
    }

    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        return executor instanceof TabCompleter completer ? completer.onTabComplete(sender, this, label, args) : null;
    }
}
