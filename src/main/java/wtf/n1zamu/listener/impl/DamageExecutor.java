package wtf.n1zamu.listener.impl;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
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

        // A projectile's hit counts for the player who shot it; hits by mobs don't count.
        Entity damager = event.getDamager();
        if (damager instanceof Projectile projectile && projectile.getShooter() instanceof Player shooter)
            damager = shooter;

        if (!(damager instanceof Player))
            return;

        // Damage is truncated to an int, so 4.9 counts as 4. The player is credited by name.
        getPlugin().getEventsManager().getCurrentEvent().addStat(damager.getName(), (int) event.getDamage());
    }
}
