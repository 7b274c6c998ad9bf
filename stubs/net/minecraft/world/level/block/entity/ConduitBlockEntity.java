// Stand-in for Minecraft's ConduitBlockEntity.
package net.minecraft.world.level.block.entity;

public class ConduitBlockEntity extends BlockEntity {
    /**
     * Takes only a position; Minecraft's constructor also takes a block state.
     */
    public ConduitBlockEntity(net.minecraft.core.BlockPos pos) { super(pos); }
}
