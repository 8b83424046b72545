// Stand-in for Bukkit's CraftItemEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Holds only the clicker; Bukkit's also carries recipe and inventory view.
 */
public class CraftItemEvent extends Event implements Cancellable {
    private final HumanEntity whoClicked;

    public CraftItemEvent(HumanEntity whoClicked) {
        this.whoClicked = whoClicked;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }
}
