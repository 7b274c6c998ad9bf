/*
 * Skips rendering of individual block entities in two stages, injected at the start of
 * BlockEntityRenderDispatcher.render. First the renderer's bounding box is tested against the
 * frustum held by OpticoreCompat; then, for block entities implementing ICullableEntity, the
 * squared distance to the player is compared with a threshold picked by block entity type. The
 * distance verdict is stored on the block entity and recomputed at most once every CHECK_INTERVAL
 * game ticks, so calls in between reuse the stored culled flag. Neither stage runs while
 * OpticoreCompat reports a shadow pass.
 */
package com.example.opticore.mixin;

import com.example.opticore.api.ICullableEntity;
import com.example.opticore.compat.OpticoreCompat;
import com.example.opticore.config.FastAccessConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.entity.BedBlockEntity;
import net.minecraft.world.level.block.entity.BellBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.entity.ConduitBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BlockEntityRenderDispatcher.class, priority = 1500)
public abstract class MixinBlockEntityRenderDispatcher {
    
    /**
     * 10 game ticks is half a second at the normal 20 ticks per second, so a block entity the
     * player walks toward can stay hidden up to that long after coming into range.
     */
    private static final long CHECK_INTERVAL = 10;

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private <E extends BlockEntity> void performanceAddon$cullBlockEntity(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, CallbackInfo ci) {
        // Returning without cancelling lets every block entity render normally during the shadow
        // pass.
        if (OpticoreCompat.isRenderingShadowPass()) return;

        // 1. Frustum Culling
        if (OpticoreCompat.currentFrustum != null) {
            BlockPos pos = blockEntity.getBlockPos();
            // The renderer's bounds, a beacon's beam included; with no renderer, the block cube.
            BlockEntityRenderer<E> renderer = ((BlockEntityRenderDispatcher) (Object) this).getRenderer(blockEntity);
            // An AABB built from a BlockPos covers that one block.
            AABB box = renderer != null ? renderer.getRenderBoundingBox(blockEntity) : new AABB(pos);
            if (!OpticoreCompat.currentFrustum.isVisible(box)) {
                // Cancelling at HEAD skips the whole vanilla render call for this block entity.
                ci.cancel();
                return;
            }
        }

        Minecraft mc = Minecraft.getInstance();

        if (blockEntity instanceof ICullableEntity cullable) {

        ClientLevel level = mc.level;
        LocalPlayer player = mc.player;
        
        // With no level or player there is no distance to measure, so rendering goes ahead.
        if (level == null || player == null) return;

        long currentTick = level.getGameTime();
        // The check runs once the gap in game time reaches the interval: for example, a last check
        // at tick 100 means the next one happens at tick 110 or later.
        if (currentTick - cullable.performanceAddon$getLastCheckTime() >= CHECK_INTERVAL) {
            // Measures to the block's centre, hence the 0.5 offsets.
            double distSq = player.distanceToSqr(blockEntity.getBlockPos().getX() + 0.5, blockEntity.getBlockPos().getY() + 0.5, blockEntity.getBlockPos().getZ() + 0.5);
            
            FastAccessConfig.checkInit();
            int threshold = performanceAddon$getThreshold(blockEntity);
            
            // The int threshold is widened to double for the comparison; a chest 70 blocks away
            // gives 4900 > 4096, so with the default it is culled, while one exactly at the
            // threshold still renders.
            cullable.performanceAddon$setCulled(distSq > threshold);
            cullable.performanceAddon$setLastCheckTime(currentTick);
        }

        // Reads the stored flag on every call, including ticks with no new check.
        if (cullable.performanceAddon$isCulled()) {
            ci.cancel();
        }
        }
    }
    
    private int performanceAddon$getThreshold(BlockEntity blockEntity) {
        // Order matters: furnaces are also BaseContainerBlockEntity, so this test must come before
        // the storage test or furnaces would get the storage distance.
        if (blockEntity instanceof AbstractFurnaceBlockEntity ||
            blockEntity instanceof ConduitBlockEntity ||
            blockEntity instanceof BeaconBlockEntity) {
            return FastAccessConfig.MACHINE_DISTANCE_SQ;
        }
        if (blockEntity instanceof BaseContainerBlockEntity) {
            return FastAccessConfig.STORAGE_DISTANCE_SQ;
        }
        if (blockEntity instanceof SignBlockEntity ||
            blockEntity instanceof BannerBlockEntity ||
            blockEntity instanceof SkullBlockEntity ||
            blockEntity instanceof BedBlockEntity ||
            blockEntity instanceof CampfireBlockEntity ||
            blockEntity instanceof BellBlockEntity) {
            return FastAccessConfig.DECORATIVE_DISTANCE_SQ;
        }
        // Any other type, such as a block entity from another mod that matches no group above,
        // falls back to the storage distance.
        return FastAccessConfig.STORAGE_DISTANCE_SQ;
    }
}
