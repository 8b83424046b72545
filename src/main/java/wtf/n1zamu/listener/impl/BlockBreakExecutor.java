/*
 * Records a stat under the breaking player's name for each uncancelled block break, but only while
 * the running event is BLOCKS.
 */
package wtf.n1zamu.listener.impl;

import org.bukkit.event.block.BlockBreakEvent;

import wtf.n1zamu.event.Event;
import wtf.n1zamu.listener.EventExecutor;

public class BlockBreakExecutor implements EventExecutor<BlockBreakEvent> {
    @Override
    public void execute(BlockBreakEvent event) {
        if (!this.isEventActive(Event.BLOCKS))
            return;

        // The current event cannot be null here, because isEventActive returns false when it is.
        getPlugin().getEventsManager().getCurrentEvent().addStat(event.getPlayer().getName());
    }
}
