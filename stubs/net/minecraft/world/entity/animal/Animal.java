// Stand-in for Minecraft's Animal entity kind.
package net.minecraft.world.entity.animal;

public abstract class Animal extends net.minecraft.world.entity.Entity { }
