// Stand-in for Minecraft's SkullBlockEntity.
package net.minecraft.world.level.block.entity;

public class SkullBlockEntity extends BlockEntity {
    /**
     * Takes only a position; Minecraft's constructor also takes a block state.
     */
    public SkullBlockEntity(net.minecraft.core.BlockPos pos) { super(pos); }
}
