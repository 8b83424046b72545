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

/**
 * Routes each Bukkit event to its executor. The executors check which plugin event is active, so
 * every handler fires on every occurrence.
 */
@Getter
@AllArgsConstructor
public class EventListener implements Listener {
    private final BlockBreakExecutor blockBreakExecutor;
    private final CraftExecutor craftExecutor;
    private final DamageExecutor damageExecutor;
    private final EatExecutor eatExecutor;
    private final MoveExecutor moveExecutor;

    /**
     * Default handler settings apply, so cancelled events still reach the executors.
     */
    @EventHandler
    public void on(BlockBreakEvent event) {
        blockBreakExecutor.execute(event);
    }

    @EventHandler
    public void on(PlayerItemConsumeEvent event) {
        eatExecutor.execute(event);
    }

    @EventHandler
    public void on(EntityDamageByEntityEvent event) {
        damageExecutor.execute(event);
    }

    @EventHandler
    public void on(CraftItemEvent event) {
        craftExecutor.execute(event);
    }

    @EventHandler
    public void on(PlayerMoveEvent event) {
        moveExecutor.execute(event);
    }
}
