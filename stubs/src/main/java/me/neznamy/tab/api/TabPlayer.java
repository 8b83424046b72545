// Stand-in for TAB's TabPlayer: a player known by UUID.
package me.neznamy.tab.api;

import java.util.UUID;

public class TabPlayer {
    private final UUID uniqueId;

    public TabPlayer(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }
}
