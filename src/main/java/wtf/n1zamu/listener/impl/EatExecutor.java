/*
 * Records a stat under the consuming player's name for each uncancelled item consumption, but only
 * while the running event is EAT.
 */
package wtf.n1zamu.listener.impl;

import org.bukkit.event.player.PlayerItemConsumeEvent;

import wtf.n1zamu.event.Event;
import wtf.n1zamu.listener.EventExecutor;

public class EatExecutor implements EventExecutor<PlayerItemConsumeEvent> {
    @Override
    public void execute(PlayerItemConsumeEvent event) {
        if (!this.isEventActive(Event.EAT))
            return;

        getPlugin().getEventsManager().getCurrentEvent().addStat(event.getPlayer().getName());
    }
}
