// Stand-in for Bukkit's Event: handlers are found by the event's type (see PluginManager). The cancelled
// flag is kept here for the events that implement Cancellable.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public HandlerList getHandlers() {
        return new HandlerList();
    }
}
