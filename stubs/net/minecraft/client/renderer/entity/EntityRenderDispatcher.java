// Stand-in for Minecraft's entity render dispatcher: it records what it draws.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelReader;

public class EntityRenderDispatcher {
    public static final List<Entity> DRAWN = new ArrayList<>(), SHADOWS = new ArrayList<>();

    public <E extends Entity> void render(E entity, double x, double y, double z, float yaw, float partialTick,
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        DRAWN.add(entity);
        // This stub always draws the shadow; Minecraft checks the shadow option, the renderer's
        // radius and invisibility first.
        renderShadow(poseStack, bufferSource, entity, 1, partialTick, Minecraft.getInstance().level, 0.5F);
    }

    private static void renderShadow(PoseStack poseStack, MultiBufferSource bufferSource, Entity entity, float weight,
            float partialTick, LevelReader level, float radius) {
        SHADOWS.add(entity);
    }
}
