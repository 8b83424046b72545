// Stand-in for Bukkit's Player: an op has every permission; messages go to the server's output.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
    private final boolean op;

    public Player(String name, boolean op) {
        super(name);
        this.op = op;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print("[to " + getName() + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }
}
