package com.example.opticore.api;

/**
 * The culling cache that the render mixins keep on each entity and block entity: when its
 * distance was last checked, and whether that check culled it.
 */
public interface ICullableEntity {
    long performanceAddon$getLastCheckTime();

    void performanceAddon$setLastCheckTime(long time);

    boolean performanceAddon$isCulled();

    void performanceAddon$setCulled(boolean culled);
}
