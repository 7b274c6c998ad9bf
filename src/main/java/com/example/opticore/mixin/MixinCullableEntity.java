/*
 * Adds a check time and a culled flag to each Entity and BlockEntity and serves them through
 * ICullableEntity, so other code can cast either kind to that interface and reuse the last
 * distance verdict.
 */
package com.example.opticore.mixin;

import com.example.opticore.api.ICullableEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives every entity and block entity the culling cache that the render mixins read and write.
 */
@Mixin({Entity.class, BlockEntity.class})
public abstract class MixinCullableEntity implements ICullableEntity {
    // Starts at 0, and the flag below at false; @Unique keeps these added fields from clashing
    // with fields of the target classes.
    @Unique
    private long performanceAddon$lastCheckTime;

    @Unique
    private boolean performanceAddon$culled;

    @Override
    public long performanceAddon$getLastCheckTime() {
        return performanceAddon$lastCheckTime;
    }

    @Override
    public void performanceAddon$setLastCheckTime(long time) {
        performanceAddon$lastCheckTime = time;
    }

    @Override
    public boolean performanceAddon$isCulled() {
        return performanceAddon$culled;
    }

    @Override
    public void performanceAddon$setCulled(boolean culled) {
        performanceAddon$culled = culled;
    }
}
