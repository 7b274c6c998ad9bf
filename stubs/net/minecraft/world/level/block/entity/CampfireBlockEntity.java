// Stand-in for Minecraft's CampfireBlockEntity.
package net.minecraft.world.level.block.entity;

public class CampfireBlockEntity extends BlockEntity {
    /**
     * Takes only a position; Minecraft's constructor also takes a block state.
     */
    public CampfireBlockEntity(net.minecraft.core.BlockPos pos) { super(pos); }
}
