// Stand-in for Minecraft's BellBlockEntity.
package net.minecraft.world.level.block.entity;

public class BellBlockEntity extends BlockEntity {
    /**
     * Takes only a position; Minecraft's constructor also takes a block state.
     */
    public BellBlockEntity(net.minecraft.core.BlockPos pos) { super(pos); }
}
