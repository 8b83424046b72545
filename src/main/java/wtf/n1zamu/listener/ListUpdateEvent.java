/*
 * Custom Bukkit event that carries a new list size; the list update task fires it when the
 * formatted leaderboard grows.
 */
package wtf.n1zamu.listener;

import lombok.Getter;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

@Getter
public class ListUpdateEvent extends Event {
    /**
     * Bukkit finds listeners through the static getHandlerList, so both accessors must return this
     * one shared list.
     */
    @NotNull
    private static final HandlerList HANDLERS = new HandlerList();
    private final int newSize;

    @NotNull
    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    @NotNull
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

    public ListUpdateEvent(int newSize) {
        this.newSize = newSize;
    }
}
