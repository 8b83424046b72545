/*
 * Schedules a repeating task that watches how many leaderboard lines the running event would
 * produce, and fires a ListUpdateEvent when that count grows. Each run formats the scores as one
 * randomly chosen online player would see them. currentSize holds the largest size announced so
 * far. It is only ever raised, so a list that shrinks fires nothing.
 */
package wtf.n1zamu.task;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

import wtf.n1zamu.NEvents;
import wtf.n1zamu.event.Event;
import wtf.n1zamu.listener.ListUpdateEvent;
import wtf.n1zamu.util.FormattingUtility;

@Getter
@Setter
public class ListUpdateTask {
    int currentSize = 0;
    private BukkitTask task;

    public BukkitTask startListUpdateTask() {
        final var task = new BukkitRunnable() {

            @Override
            public void run() {
                final Event currentEvent = NEvents.getPlugin(NEvents.class).getEventsManager().getCurrentEvent();
                if (currentEvent == null) {
                    return;
                }

                List<Player> players = new ArrayList<>(Bukkit.getOnlinePlayers());

                if (players.isEmpty()) {
                    return;
                }
                // The chosen player does not change the count, since the viewer only changes which
                // name is bolded, never how many lines are added.
                int newSize = FormattingUtility.getFormattedPlayerScores(players.get(new Random().nextInt(players.size())), currentEvent).size();
                if (currentSize < newSize) {

                    Bukkit.getPluginManager().callEvent(new ListUpdateEvent(newSize));
                    currentSize = newSize;
                }
            }
        };

        // With a delay of 0 and a period of 1, the check runs on the main thread on every server
        // tick, starting at once.
        return task.runTaskTimer(NEvents.getPlugin(NEvents.class), 0, 1);
    }
}
