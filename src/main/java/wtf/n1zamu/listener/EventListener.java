/*
 * Bukkit listener that forwards five kinds of game event to their own executors: block breaks,
 * item consumption, entity-on-entity damage, crafting and player movement. Each executor decides
 * whether the running event counts the action. The executors are supplied through the generated
 * all-args constructor, and the class keeps no other state.
 */
package wtf.n1zamu.listener;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;

import wtf.n1zamu.listener.impl.BlockBreakExecutor;
import wtf.n1zamu.listener.impl.CraftExecutor;
import wtf.n1zamu.listener.impl.DamageExecutor;
import wtf.n1zamu.listener.impl.EatExecutor;
import wtf.n1zamu.listener.impl.MoveExecutor;

@Getter
@AllArgsConstructor
public class EventListener implements Listener {
    /**
     * The generated constructor takes its arguments in field order: break, craft, damage, eat,
     * move.
     */
    private final BlockBreakExecutor blockBreakExecutor;
    private final CraftExecutor craftExecutor;
    private final DamageExecutor damageExecutor;
    private final EatExecutor eatExecutor;
    private final MoveExecutor moveExecutor;

    /**
     * Events that another plugin cancelled, such as breaks in a protected area, don't reach the
     * executors.
     */
    @EventHandler(ignoreCancelled = true)
    public void on(BlockBreakEvent event) {
        blockBreakExecutor.execute(event);
    }

    /**
     * Like block breaks, cancelled consumption, damage and crafting never reach their executors.
     */
    @EventHandler(ignoreCancelled = true)
    public void on(PlayerItemConsumeEvent event) {
        eatExecutor.execute(event);
    }

    @EventHandler(ignoreCancelled = true)
    public void on(EntityDamageByEntityEvent event) {
        damageExecutor.execute(event);
    }

    @EventHandler(ignoreCancelled = true)
    public void on(CraftItemEvent event) {
        craftExecutor.execute(event);
    }

    /**
     * Player movement fires very often, so the move executor runs on a hot path and should return
     * early when its event isn't active.
     */
    @EventHandler(ignoreCancelled = true)
    public void on(PlayerMoveEvent event) {
        moveExecutor.execute(event);
    }
}
