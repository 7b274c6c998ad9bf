// Stand-in for Minecraft's Player entity kind.
package net.minecraft.world.entity.player;

public abstract class Player extends net.minecraft.world.entity.Entity { }
