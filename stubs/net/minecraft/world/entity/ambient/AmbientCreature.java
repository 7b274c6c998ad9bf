// Stand-in for Minecraft's AmbientCreature entity kind.
package net.minecraft.world.entity.ambient;

public abstract class AmbientCreature extends net.minecraft.world.entity.Entity { }
