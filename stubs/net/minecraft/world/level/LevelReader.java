// Stand-in for Minecraft's read access to a level.
package net.minecraft.world.level;

public interface LevelReader {
}
