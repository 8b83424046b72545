/*
 * Reacts to a list-size change by asking the events manager to redraw the scoreboard at the new
 * size, but only while an event is running.
 */
package wtf.n1zamu.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import wtf.n1zamu.NEvents;

public class ListUpdateListener implements Listener {
    @EventHandler
    public void on(ListUpdateEvent event) {
        if (NEvents.getPlugin(NEvents.class).getEventsManager().getCurrentEvent() == null) {
            return;
        }

        NEvents.getPlugin(NEvents.class).getEventsManager().showScoreboard(event.getNewSize());
    }
}
