package wtf.n1zamu.listener.impl;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import wtf.n1zamu.event.Event;
import wtf.n1zamu.listener.EventExecutor;

public class DamageExecutor implements EventExecutor<EntityDamageByEntityEvent> {
    @Override
    public void execute(EntityDamageByEntityEvent event) {
        if (!this.isEventActive(Event.DAMAGE))
            return;

        // Only hits on players count; damage to other entities is ignored.
        if (!(event.getEntity() instanceof Player))
            return;

        // Damage is truncated to an int, so 4.9 counts as 4. The damager is credited by name,
        // whatever entity it is.
        getPlugin().getEventsManager().getCurrentEvent().addStat(event.getDamager().getName(), (int) event.getDamage());
    }
}
