// Stand-in for Minecraft's block entity renderer: only NeoForge's render bounds.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public interface BlockEntityRenderer<T extends BlockEntity> {
    AABB getRenderBoundingBox(T blockEntity);
}
