/*
 * Culls entities at the start of EntityRenderDispatcher.render and drops distant entity shadows in
 * renderShadow. The render hook first tests the entity's bounding box against the frustum from
 * OpticoreCompat. Then, for entities implementing ICullableEntity, it compares the squared
 * distance to the player with a threshold chosen by entity type, refreshing the stored culled flag
 * at most once every CHECK_INTERVAL game ticks. The shadow hook works on its own, reading only the
 * DISABLE_DISTANT_SHADOWS flag and a fixed 16-block cutoff.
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
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Npc;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EntityRenderDispatcher.class, priority = 1500)
public abstract class MixinEntityRenderDispatcher {
    
    private static final long CHECK_INTERVAL = 10;

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private <E extends Entity> void performanceAddon$cullEntity(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CallbackInfo ci) {
        if (OpticoreCompat.isRenderingShadowPass()) return;

        // This hook never cancels players, the ender dragon or the wither, by frustum or by
        // distance.
        if (entity instanceof Player || entity instanceof EnderDragon || entity instanceof WitherBoss) return;
        
        // 1. Frustum Culling
        if (OpticoreCompat.currentFrustum != null) {
            // Uses the entity's own bounding box, so only an entity whose box lies wholly outside
            // the view is skipped.
            if (!OpticoreCompat.currentFrustum.isVisible(entity.getBoundingBox())) {
                ci.cancel();
                return;
            }
        }

        Minecraft mc = Minecraft.getInstance();

        if (entity instanceof ICullableEntity cullable) {

            ClientLevel level = mc.level;
            LocalPlayer player = mc.player;
            
            if (level == null || player == null) return;

            long currentTick = level.getGameTime();
            // Same scheme as the block entity hook: the flag set here is reused until the interval
            // has passed again.
            if (currentTick - cullable.performanceAddon$getLastCheckTime() >= CHECK_INTERVAL) {
                // A zombie 65 blocks away gives 4225, which is above the default hostile threshold
                // of 4096.
                double distSq = player.distanceToSqr(entity);
                
                FastAccessConfig.checkInit();
                int threshold = performanceAddon$getThreshold(entity);
                
                // Strictly greater: an entity exactly at the threshold still renders.
                cullable.performanceAddon$setCulled(distSq > threshold);
                cullable.performanceAddon$setLastCheckTime(currentTick);
            }

            if (cullable.performanceAddon$isCulled()) {
                ci.cancel();
            }
        }
    }
    
    private int performanceAddon$getThreshold(Entity entity) {
        // Enemy is tested first, so an entity that is both an Enemy and an Animal gets the hostile
        // distance.
        if (entity instanceof Enemy) {
            return FastAccessConfig.HOSTILE_MOB_DISTANCE_SQ;
        }
        if (entity instanceof ArmorStand) {
            return FastAccessConfig.ARMOR_STAND_DISTANCE_SQ;
        }
        if (entity instanceof ItemEntity) {
            return FastAccessConfig.DROPPED_ITEM_DISTANCE_SQ;
        }
        if (entity instanceof Animal || 
            entity instanceof AmbientCreature ||
            entity instanceof WaterAnimal ||
            entity instanceof Npc) {
            return FastAccessConfig.PASSIVE_MOB_DISTANCE_SQ;
        }
        // Anything unmatched, such as a boat or a minecart, uses the misc distance.
        return FastAccessConfig.MISC_ENTITY_DISTANCE_SQ;
    }

    @Inject(method = "renderShadow", at = @At("HEAD"), cancellable = true)
    private static void performanceAddon$cullShadow(PoseStack poseStack, MultiBufferSource bufferSource, Entity entity, float weight, float partialTick, LevelReader level, float radius, CallbackInfo ci) {
        // The handler is static because the target method is; it ignores the shadow pass and
        // ICullableEntity and depends only on this toggle.
        if (FastAccessConfig.DISABLE_DISTANT_SHADOWS) {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player != null) {
                // If entity is more than 16 blocks away, skip shadow rendering to save VRAM
                if (mc.player.distanceToSqr(entity) > 256) {
                    // 256 is 16 squared, so any shadow farther than 16 blocks is dropped even when
                    // its entity still renders.
                    ci.cancel();
                }
            }
        }
    }
}
