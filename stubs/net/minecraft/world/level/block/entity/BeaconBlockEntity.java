// Stand-in for Minecraft's BeaconBlockEntity.
package net.minecraft.world.level.block.entity;

public class BeaconBlockEntity extends BlockEntity {
    /**
     * Takes only a position; Minecraft's constructor also takes a block state.
     */
    public BeaconBlockEntity(net.minecraft.core.BlockPos pos) { super(pos); }
}
