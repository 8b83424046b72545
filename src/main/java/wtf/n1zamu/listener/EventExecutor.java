package wtf.n1zamu.listener;

import org.bukkit.event.Event;

import wtf.n1zamu.NEvents;

/**
 * Implementing the Code, to be executed when the Respective Event is fired.
 */
public interface EventExecutor<T extends Event> {
    void execute(T event);

    default NEvents getPlugin() {
        return NEvents.getPlugin(NEvents.class);
    }

    /**
     * True only while an event runs and equals the given one; with no running event this returns
     * false.
     */
    default boolean isEventActive(wtf.n1zamu.event.Event event) {
        final wtf.n1zamu.event.Event currentEvent = getPlugin().getEventsManager().getCurrentEvent();

        if (currentEvent == null)
            return false;

        return currentEvent.equals(event);
    }
}
