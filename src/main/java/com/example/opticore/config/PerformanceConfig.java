/*
 * Declares the mod's client settings as a NeoForge ModConfigSpec: fourteen values in two sections,
 * first culling distances and toggles, then chunk throttle limits. The static initializer defines
 * every value through one shared builder and builds SPEC last, so each public field is assigned
 * once the class has loaded. ConfigScreenBuilder reads these fields to seed its entries and calls
 * their set methods on save. Each define call's comment text, key and bounds describe the stored
 * setting.
 */
package com.example.opticore.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class PerformanceConfig {
    /**
     * Declared above the static block because static initializers run in textual order; placed
     * below it, the block would see a null builder.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // Distance Culling
    public static final ModConfigSpec.ConfigValue<Integer> PASSIVE_MOB_DISTANCE;
    public static final ModConfigSpec.ConfigValue<Integer> HOSTILE_MOB_DISTANCE;
    public static final ModConfigSpec.ConfigValue<Integer> ARMOR_STAND_DISTANCE;
    public static final ModConfigSpec.ConfigValue<Integer> DROPPED_ITEM_DISTANCE;
    public static final ModConfigSpec.ConfigValue<Integer> MISC_ENTITY_DISTANCE;
    
    /**
     * The block entity distances are still defined inside the culling section pushed below.
     */
    public static final ModConfigSpec.ConfigValue<Integer> STORAGE_DISTANCE;
    public static final ModConfigSpec.ConfigValue<Integer> DECORATIVE_DISTANCE;
    public static final ModConfigSpec.ConfigValue<Integer> MACHINE_DISTANCE;

    // Advanced Settings
    public static final ModConfigSpec.ConfigValue<Boolean> AGGRESSIVE_PARTICLE_CULLING;
    public static final ModConfigSpec.ConfigValue<Boolean> DISABLE_DISTANT_ANIMATIONS;
    public static final ModConfigSpec.ConfigValue<Boolean> DISABLE_DISTANT_SHADOWS;

    // Chunk Rendering Throttling
    public static final ModConfigSpec.ConfigValue<Integer> CHUNK_UPDATES_RESTING;
    public static final ModConfigSpec.ConfigValue<Integer> CHUNK_UPDATES_SPRINTING;
    public static final ModConfigSpec.ConfigValue<Integer> CHUNK_UPDATES_ELYTRA;

    /**
     * Assigned at the very end of the static block, once every value has been defined.
     */
    public static final ModConfigSpec SPEC;

    static {
        // push opens a named section; each define until the matching pop is stored under it, so a
        // setting's path is this section name plus its key.
        BUILDER.push("Opticore - Culling Settings");
        
        // Squared block distances with no upper limit: the default 4096 is 64 blocks and the
        // minimum 256 is 16 blocks.
        PASSIVE_MOB_DISTANCE = BUILDER.comment("The square distance up to which passive mobs will be rendered.")
                .defineInRange("passiveMobDistanceSq", 4096, 256, Integer.MAX_VALUE);

        HOSTILE_MOB_DISTANCE = BUILDER.comment("The square distance up to which hostile mobs will be rendered.")
                .defineInRange("hostileMobDistanceSq", 4096, 256, Integer.MAX_VALUE);

        // Armor stands and dropped items get a lower default of 1024 (32 blocks) and a minimum of
        // 64 (8 blocks).
        ARMOR_STAND_DISTANCE = BUILDER.comment("The square distance up to which armor stands will be rendered. High impact, keep low.")
                .defineInRange("armorStandDistanceSq", 1024, 64, Integer.MAX_VALUE);

        DROPPED_ITEM_DISTANCE = BUILDER.comment("The square distance up to which dropped items will be rendered.")
                .defineInRange("droppedItemDistanceSq", 1024, 64, Integer.MAX_VALUE);

        MISC_ENTITY_DISTANCE = BUILDER.comment("The square distance up to which miscellaneous entities will be rendered.")
                .defineInRange("miscEntityDistanceSq", 4096, 256, Integer.MAX_VALUE);

        STORAGE_DISTANCE = BUILDER.comment("The square distance up to which storage blocks (chests, barrels) will be rendered.")
                .defineInRange("storageDistanceSq", 4096, 256, Integer.MAX_VALUE);

        DECORATIVE_DISTANCE = BUILDER.comment("The square distance up to which decorative blocks (signs, banners) will be rendered.")
                .defineInRange("decorativeDistanceSq", 4096, 256, Integer.MAX_VALUE);

        MACHINE_DISTANCE = BUILDER.comment("The square distance up to which machines (furnaces, pistons) will be rendered.")
                .defineInRange("machineDistanceSq", 4096, 256, Integer.MAX_VALUE);

        // The three toggles are plain booleans with no range, each on by default.
        AGGRESSIVE_PARTICLE_CULLING = BUILDER.comment("Enable aggressive culling of particles outside of FOV or during heavy lag.")
                .define("aggressiveParticleCulling", true);

        DISABLE_DISTANT_ANIMATIONS = BUILDER.comment("Disable animations for entities further than their cull distance (if applicable).")
                .define("disableDistantAnimations", true);

        DISABLE_DISTANT_SHADOWS = BUILDER.comment("Skip rendering entity shadows beyond 16 blocks to save VRAM.")
                .define("disableDistantShadows", true);

        // Closes the culling section; without it the chunk settings would nest inside it.
        BUILDER.pop();

        BUILDER.push("Opticore - Chunk Throttle Settings");
        
        // Per-frame counts bounded 1 to 64; the minimum of 1 means a stored value can't be zero.
        CHUNK_UPDATES_RESTING = BUILDER.comment("Max chunk compilations per frame when the player is stationary or walking. Default: 10")
                .defineInRange("chunkUpdatesResting", 10, 1, 64);

        CHUNK_UPDATES_SPRINTING = BUILDER.comment("Max chunk compilations per frame while the player is sprinting. Default: 4")
                .defineInRange("chunkUpdatesSprinting", 4, 1, 64);

        CHUNK_UPDATES_ELYTRA = BUILDER.comment("Max chunk compilations per frame during Elytra flight. Default: 1")
                .defineInRange("chunkUpdatesElytra", 1, 1, 64);

        BUILDER.pop();

        // Must remain the final step so the built spec holds both sections.
        SPEC = BUILDER.build();
    }
}
