// Stand-in for Minecraft's marker of villager-like mobs.
package net.minecraft.world.entity.npc;

public interface Npc {
}
