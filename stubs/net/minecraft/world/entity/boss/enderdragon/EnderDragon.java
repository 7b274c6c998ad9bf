// Stand-in for Minecraft's EnderDragon entity kind.
package net.minecraft.world.entity.boss.enderdragon;

public class EnderDragon extends net.minecraft.world.entity.Entity { }
