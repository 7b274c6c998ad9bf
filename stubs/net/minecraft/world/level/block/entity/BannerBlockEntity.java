// Stand-in for Minecraft's BannerBlockEntity.
package net.minecraft.world.level.block.entity;

public class BannerBlockEntity extends BlockEntity {
    /**
     * Takes only a position; Minecraft's constructor also takes a block state.
     */
    public BannerBlockEntity(net.minecraft.core.BlockPos pos) { super(pos); }
}
