package wtf.n1zamu.event;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;

import wtf.n1zamu.NEvents;

/**
 * Each constant is a single shared instance, so stats outlive one run and are cleared in start().
 */
public enum Event {
    BLOCKS("blocks"),
    EAT("eat"),
    DAMAGE("damage"),
    MOVE("move"),
    CRAFT("craft");

    /* default variables */
    private final NEvents plugin;
    private final HashMap<String, Integer> stats = new HashMap<>();
    private final String name;

    Event(String name) {
        this.name = name;
        // This runs when Event is first used, so that must happen while the plugin is loaded.
        this.plugin = NEvents.getPlugin(NEvents.class);
    }

    /* does when a event starts */
    public void start() {
        this.stats.clear(); // clears a stats for new event
        this.broadcastMessages("start");
    }

    /* does when a event ends */
    public void stop() {
        this.broadcastMessages("end");
    }

    private void broadcastMessages(String type) {
        String winner = plugin.getConfig().getString("broadcast_no_winner", "(никто)"); // if getting no win
        final List<Map.Entry<String, Integer>> sortedStats = this.getSortedStats();

        // The top entry is the winner. On ties the pick depends on HashMap order.
        if (sortedStats.size() > 0)
            winner = sortedStats.get(0).getKey();

        for (final String message : plugin.getConfig().getStringList(String.format("events.%s.broadcast.%s", this.getName(), type))) { // gets list of messages at start or end of the event
            // An empty line ends the broadcast, and the lines after it are not sent.
            if (message.isEmpty())
                return;

            Bukkit.getServer().broadcastMessage(message.replace("%winner%", winner)); // send message for all players that is online
        }
    }

    /* returns stats that sorted from highest to lowest value */
    public List<Map.Entry<String, Integer>> getSortedStats() {
        return this.getStats()
                .entrySet()
                .stream()
                .sorted(Comparator.comparingInt(e -> - e.getValue()))
                .collect(Collectors.toList());
    }

    /* add stat for the player (incrementing value) */
    public void addStat(String player) {
        this.addStat(player, 1);
    }

    public void addStat(String player, int stat) {
        // A player not yet in the map starts from 0.
        this.getStats().put(player, this.getStats().getOrDefault(player, 0) + stat);
    }

    /* getters */
    public NEvents getPlugin() {
        return plugin;
    }

    public HashMap<String, Integer> getStats() {
        return stats;
    }

    public String getName() {
        return name;
    }
}
