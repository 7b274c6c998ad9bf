// Stand-in for Minecraft's client level: only its game clock.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.LevelReader;

public class ClientLevel implements LevelReader {
    private long gameTime;

    public long getGameTime() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }
}
