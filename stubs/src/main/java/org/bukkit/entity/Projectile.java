// Stand-in for Bukkit's Projectile: an arrow or the like, shot by an entity.
package org.bukkit.entity;

public class Projectile extends Entity {
    private final Entity shooter;

    public Projectile(Entity shooter) {
        super("Arrow");
        this.shooter = shooter;
    }

    public Entity getShooter() {
        return shooter;
    }
}
