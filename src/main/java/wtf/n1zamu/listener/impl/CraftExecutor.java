package wtf.n1zamu.listener.impl;

import org.bukkit.event.inventory.CraftItemEvent;

import wtf.n1zamu.event.Event;
import wtf.n1zamu.listener.EventExecutor;

public class CraftExecutor implements EventExecutor<CraftItemEvent> {
    @Override
    public void execute(CraftItemEvent event) {
        if (!this.isEventActive(Event.CRAFT))
            return;

        // Each craft is credited to the crafter's name while CRAFT runs.
        getPlugin().getEventsManager().getCurrentEvent().addStat(event.getWhoClicked().getName());
    }
}
