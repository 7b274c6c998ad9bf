// Stand-in for Minecraft's WaterAnimal.
package net.minecraft.world.entity.animal;

public abstract class WaterAnimal extends net.minecraft.world.entity.Entity { }
