// Stand-in for Bukkit's PlayerItemConsumeEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * No consumed item, unlike Bukkit's.
 */
public class PlayerItemConsumeEvent extends PlayerEvent implements Cancellable {
    public PlayerItemConsumeEvent(Player player) {
        super(player);
    }
}
