/*
 * Handles the /event command for players with the nevents.admin permission, dispatching on the
 * first argument to stop, start, reload or report the event held by the plugin's EventManager, and
 * suggests those subcommands and the event names on tab completion. Starting an event here first
 * restarts the plugin's periodic event task, so the next automatic event comes a full configured
 * delay after the manual one.
 */
package wtf.n1zamu.command;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

import wtf.n1zamu.NEvents;
import wtf.n1zamu.event.Event;
import wtf.n1zamu.util.ConfigUtility;

/**
 * Lombok generates the constructor taking the plugin, which gives access to the event manager, the
 * config reload and the periodic task.
 */
@AllArgsConstructor
public class EventCommand implements CommandExecutor, TabCompleter {

    private final NEvents plugin;

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Returning false for the console and other non-player senders makes Bukkit show the
        // command's usage message.
        if (!(commandSender instanceof Player))
            return false;

        final Player player = (Player) commandSender;

        if (!player.hasPermission("nevents.admin")) { // check is having the perm
            player.sendMessage(ConfigUtility.getStringFromConfig("commands.no_permission"));
            return false;
        }

        if (args.length == 1) { // if command with one argument
            if (args[0].equalsIgnoreCase("stop")) { // stop current event
                plugin.getEventsManager().stopEvent(); // stop the current event
                player.sendMessage(ConfigUtility.getStringFromConfig("commands.stop")); // send message for the player
                return true;
            }
            if (args[0].equalsIgnoreCase("start")) { // start a event with random type
                // Restarting before starting resets the periodic timer's countdown, so an
                // automatic event cannot fire shortly after this manual one.
                plugin.restartEventTask(); // restart a event task
                plugin.getEventsManager().startEvent(); // start a event
                player.sendMessage(ConfigUtility.getStringFromConfig("commands.start")); // send message for player
                return true;
            }
            if (args[0].equalsIgnoreCase("reload")) { // reload plugin
                // Only the config is re-read: the periodic task's interval and a running event's
                // remaining time keep the values computed when they were started.
                plugin.reloadConfig(); // reload config
                player.sendMessage(ConfigUtility.getStringFromConfig("commands.reload")); // send message for player
                return true;
            }
            if (args[0].equalsIgnoreCase("info")) { // return information about current event
                // Default text for %current_event% when the manager holds no event.
                String name = "(нету)";
                final Event currentEvent = plugin.getEventsManager().getCurrentEvent();
                if (currentEvent != null)
                    name = currentEvent.getName();

                player.sendMessage(ConfigUtility.getStringFromConfig("commands.info").replace("%current_event%", name)); // send message for player
                return true;
            }
        }

        if (args.length == 2) {
            if (!args[0].equalsIgnoreCase("start"))
                return false;

            final String eventName = args[1];
            // Names compare case-insensitively against the enum's lowercase names, so "start Eat"
            // selects EAT.
            final Optional<Event> event = Arrays.stream(Event.values()).filter(e -> e.getName().equalsIgnoreCase(eventName)).findAny();

            if (!event.isPresent()) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("&fCant find a event with name %s.", eventName)));
                return true;
            }

            plugin.restartEventTask(); // restart a event task
            plugin.getEventsManager().startEvent(event.get()); // start a event with specific type
            player.sendMessage(ConfigUtility.getStringFromConfig("commands.start")); // send message for player
        }
        // Any other argument count, or an unmatched single argument, ends here with no message.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        if (args.length == 1)
            return Arrays.asList("start", "stop", "info", "reload");

        if (args.length == 2) {
            // A null result lets Bukkit fall back to its default completion of online player
            // names.
            if (!args[0].equalsIgnoreCase("start"))
                return null;

            return Arrays.stream(Event.values()).map(Event::getName).collect(Collectors.toList());
        }
        return null;
    }
}
