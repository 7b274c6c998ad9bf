package com.example.opticore.config;

/**
 * Plain copies of the PerformanceConfig values that the render mixins read on every call, so no
 * render goes through ModConfigSpec. The settings screen refreshes them on save.
 */
public class FastAccessConfig {
    public static int PASSIVE_MOB_DISTANCE_SQ;
    public static int HOSTILE_MOB_DISTANCE_SQ;
    public static int ARMOR_STAND_DISTANCE_SQ;
    public static int DROPPED_ITEM_DISTANCE_SQ;
    public static int MISC_ENTITY_DISTANCE_SQ;

    public static int STORAGE_DISTANCE_SQ;
    public static int DECORATIVE_DISTANCE_SQ;
    public static int MACHINE_DISTANCE_SQ;

    public static boolean DISABLE_DISTANT_SHADOWS;

    private static boolean initialized;

    /** The config loads after the mod is constructed, so the cache is filled on first use. */
    public static void checkInit() {
        if (!initialized) {
            updateCache();
        }
    }

    public static void updateCache() {
        PASSIVE_MOB_DISTANCE_SQ = PerformanceConfig.PASSIVE_MOB_DISTANCE.get();
        HOSTILE_MOB_DISTANCE_SQ = PerformanceConfig.HOSTILE_MOB_DISTANCE.get();
        ARMOR_STAND_DISTANCE_SQ = PerformanceConfig.ARMOR_STAND_DISTANCE.get();
        DROPPED_ITEM_DISTANCE_SQ = PerformanceConfig.DROPPED_ITEM_DISTANCE.get();
        MISC_ENTITY_DISTANCE_SQ = PerformanceConfig.MISC_ENTITY_DISTANCE.get();
        STORAGE_DISTANCE_SQ = PerformanceConfig.STORAGE_DISTANCE.get();
        DECORATIVE_DISTANCE_SQ = PerformanceConfig.DECORATIVE_DISTANCE.get();
        MACHINE_DISTANCE_SQ = PerformanceConfig.MACHINE_DISTANCE.get();
        DISABLE_DISTANT_SHADOWS = PerformanceConfig.DISABLE_DISTANT_SHADOWS.get();
        initialized = true;
    }
}
