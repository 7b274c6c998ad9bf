// Stand-in for Minecraft's block entity render dispatcher: it records what it draws.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockEntityRenderDispatcher {
    public static final List<BlockEntity> DRAWN = new ArrayList<>();
    public static final Map<Class<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

    public <E extends BlockEntity> void render(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource) {
        DRAWN.add(blockEntity);
    }

    /**
     * Looked up by class here; Minecraft looks renderers up by block entity type.
     */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) { return (BlockEntityRenderer<E>) RENDERERS.get(blockEntity.getClass()); }
}
