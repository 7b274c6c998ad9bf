/*
 * Builds the in-game settings screen with Cloth Config, laying out four tabs of sliders and
 * toggles that mirror values declared in PerformanceConfig. Each entry opens at its ConfigValue's
 * current get() result, resets to a hard-coded default, and writes back through that ConfigValue's
 * set method when the user saves. After the entries have saved, the saving runnable refreshes
 * FastAccessConfig, whose static fields the render mixins read. The method keeps no state and
 * builds a new screen on every call.
 */
package com.example.opticore.client;

import com.example.opticore.config.FastAccessConfig;
import com.example.opticore.config.PerformanceConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Builder for the Cloth Config settings screen.
 */
public class ConfigScreenBuilder {

    /**
     * Create the configuration screen.
     * 
     * @param parent The parent screen to return to.
     * @return The configuration screen.
     */
    public static Screen createConfigScreen(Screen parent) {
        // The parent is the screen Cloth Config returns to when this one closes.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("Opticore Settings"));

        // One entry builder is reused for every entry across all four tabs.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // --- Entity Culling ---
        ConfigCategory entityCategory = builder.getOrCreateCategory(Component.literal("Entity Culling"));
        
        // Slider values are squared block distances: the default 4096 is 64 blocks (64×64), the
        // floor 256 is 16 blocks and the ceiling 16384 is 128 blocks. These slider bounds are set
        // here separately from the spec's ranges in PerformanceConfig, which go up to
        // Integer.MAX_VALUE, so changing one does not change the other.
        entityCategory.addEntry(entryBuilder.startIntSlider(Component.literal("Passive Mob Distance Sq"), PerformanceConfig.PASSIVE_MOB_DISTANCE.get(), 256, 16384)
                .setDefaultValue(4096)
                .setSaveConsumer(PerformanceConfig.PASSIVE_MOB_DISTANCE::set)
                .build());

        entityCategory.addEntry(entryBuilder.startIntSlider(Component.literal("Hostile Mob Distance Sq"), PerformanceConfig.HOSTILE_MOB_DISTANCE.get(), 256, 16384)
                .setDefaultValue(4096)
                .setSaveConsumer(PerformanceConfig.HOSTILE_MOB_DISTANCE::set)
                .build());

        // Armor stands and dropped items start lower: 1024 is 32 blocks, and the floor 64 is 8
        // blocks, matching the minimums defined in PerformanceConfig.
        entityCategory.addEntry(entryBuilder.startIntSlider(Component.literal("Armor Stand Distance Sq"), PerformanceConfig.ARMOR_STAND_DISTANCE.get(), 64, 16384)
                .setDefaultValue(1024)
                .setTooltip(Component.literal("High Impact - Keep Low"))
                .setSaveConsumer(PerformanceConfig.ARMOR_STAND_DISTANCE::set)
                .build());

        entityCategory.addEntry(entryBuilder.startIntSlider(Component.literal("Dropped Item Distance Sq"), PerformanceConfig.DROPPED_ITEM_DISTANCE.get(), 64, 16384)
                .setDefaultValue(1024)
                .setSaveConsumer(PerformanceConfig.DROPPED_ITEM_DISTANCE::set)
                .build());

        entityCategory.addEntry(entryBuilder.startIntSlider(Component.literal("Misc Entity Distance Sq"), PerformanceConfig.MISC_ENTITY_DISTANCE.get(), 256, 16384)
                .setDefaultValue(4096)
                .setSaveConsumer(PerformanceConfig.MISC_ENTITY_DISTANCE::set)
                .build());

        // --- Block Entity Culling ---
        ConfigCategory blockCategory = builder.getOrCreateCategory(Component.literal("Block Entity Culling"));
        
        // These three values are the thresholds MixinBlockEntityRenderDispatcher picks by block
        // entity type; storage is also its fallback for any block entity that no other group
        // matches.
        blockCategory.addEntry(entryBuilder.startIntSlider(Component.literal("Storage Distance Sq"), PerformanceConfig.STORAGE_DISTANCE.get(), 256, 16384)
                .setDefaultValue(4096)
                .setSaveConsumer(PerformanceConfig.STORAGE_DISTANCE::set)
                .build());

        blockCategory.addEntry(entryBuilder.startIntSlider(Component.literal("Decorative Distance Sq"), PerformanceConfig.DECORATIVE_DISTANCE.get(), 256, 16384)
                .setDefaultValue(4096)
                .setSaveConsumer(PerformanceConfig.DECORATIVE_DISTANCE::set)
                .build());

        blockCategory.addEntry(entryBuilder.startIntSlider(Component.literal("Machine Distance Sq"), PerformanceConfig.MACHINE_DISTANCE.get(), 256, 16384)
                .setDefaultValue(4096)
                .setSaveConsumer(PerformanceConfig.MACHINE_DISTANCE::set)
                .build());

        // --- Experimental ---
        ConfigCategory experimentalCategory = builder.getOrCreateCategory(Component.literal("Advanced / Experimental"));
        
        // All three toggles default to true, the same defaults as their define calls in
        // PerformanceConfig.
        experimentalCategory.addEntry(entryBuilder.startBooleanToggle(Component.literal("Aggressive Particle Culling"), PerformanceConfig.AGGRESSIVE_PARTICLE_CULLING.get())
                .setDefaultValue(true)
                .setSaveConsumer(PerformanceConfig.AGGRESSIVE_PARTICLE_CULLING::set)
                .build());

        experimentalCategory.addEntry(entryBuilder.startBooleanToggle(Component.literal("Disable Distant Animations"), PerformanceConfig.DISABLE_DISTANT_ANIMATIONS.get())
                .setDefaultValue(true)
                .setSaveConsumer(PerformanceConfig.DISABLE_DISTANT_ANIMATIONS::set)
                .build());

        // The tooltip's 16 blocks is the same cutoff as the squared 256 in
        // MixinEntityRenderDispatcher's shadow hook.
        experimentalCategory.addEntry(entryBuilder.startBooleanToggle(Component.literal("Disable Distant Shadows"), PerformanceConfig.DISABLE_DISTANT_SHADOWS.get())
                .setDefaultValue(true)
                .setTooltip(Component.literal("Skips rendering entity shadows beyond 16 blocks."))
                .setSaveConsumer(PerformanceConfig.DISABLE_DISTANT_SHADOWS::set)
                .build());

        // --- Chunk Throttle ---
        ConfigCategory chunkCategory = builder.getOrCreateCategory(Component.literal("Chunk Throttling"));
        
        // Chunk throttle values are plain counts, not squared: 1 to 64 compilations per frame, the
        // same range the spec enforces. The defaults step down from 10 at rest to 4 while
        // sprinting to 1 in elytra flight.
        chunkCategory.addEntry(entryBuilder.startIntSlider(Component.literal("Resting Updates"), PerformanceConfig.CHUNK_UPDATES_RESTING.get(), 1, 64)
                .setDefaultValue(10)
                .setSaveConsumer(PerformanceConfig.CHUNK_UPDATES_RESTING::set)
                .build());

        chunkCategory.addEntry(entryBuilder.startIntSlider(Component.literal("Sprinting Updates"), PerformanceConfig.CHUNK_UPDATES_SPRINTING.get(), 1, 64)
                .setDefaultValue(4)
                .setSaveConsumer(PerformanceConfig.CHUNK_UPDATES_SPRINTING::set)
                .build());

        chunkCategory.addEntry(entryBuilder.startIntSlider(Component.literal("Elytra Updates"), PerformanceConfig.CHUNK_UPDATES_ELYTRA.get(), 1, 64)
                .setDefaultValue(1)
                .setSaveConsumer(PerformanceConfig.CHUNK_UPDATES_ELYTRA::set)
                .build());

        // Cloth Config runs this after every entry's save consumer has written its value, so
        // updateCache runs after the new values are stored.
        builder.setSavingRunnable(() -> {
            FastAccessConfig.updateCache();
        });

        // Returns a new Screen on each call; showing it is left to the caller.
        return builder.build();
    }
}
