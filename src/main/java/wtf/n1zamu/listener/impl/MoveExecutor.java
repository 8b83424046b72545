package wtf.n1zamu.listener.impl;

import org.bukkit.event.player.PlayerMoveEvent;

import wtf.n1zamu.event.Event;
import wtf.n1zamu.listener.EventExecutor;

public class MoveExecutor implements EventExecutor<PlayerMoveEvent> {
    @Override
    public void execute(PlayerMoveEvent event) {
        if (!this.isEventActive(Event.MOVE))
            return;

        // Each move is credited to the mover's name while MOVE runs.
        getPlugin().getEventsManager().getCurrentEvent().addStat(event.getPlayer().getName());
    }
}
