// Stand-in for Minecraft's entity: a position and a player-sized bounding box.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public abstract class Entity {
    private double x, y, z;

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Every entity gets a fixed 0.6 by 1.8 box here, unlike Minecraft's per-type sizes.
     */
    public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
