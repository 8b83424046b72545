// Stand-in for Bukkit's Event: handlers are found by the event's type (see PluginManager).
package org.bukkit.event;

public abstract class Event {
    public HandlerList getHandlers() {
        return new HandlerList();
    }
}
