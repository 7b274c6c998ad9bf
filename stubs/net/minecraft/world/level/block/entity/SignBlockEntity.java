// Stand-in for Minecraft's SignBlockEntity.
package net.minecraft.world.level.block.entity;

public class SignBlockEntity extends BlockEntity {
    /**
     * Takes only a position; Minecraft's constructor also takes a block state.
     */
    public SignBlockEntity(net.minecraft.core.BlockPos pos) { super(pos); }
}
