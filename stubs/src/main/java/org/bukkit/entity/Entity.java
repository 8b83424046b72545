// Stand-in for Bukkit's Entity: anything named in the world.
package org.bukkit.entity;

public class Entity {
    private final String name;

    public Entity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
