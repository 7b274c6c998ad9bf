// Stand-in for Minecraft's BedBlockEntity.
package net.minecraft.world.level.block.entity;

public class BedBlockEntity extends BlockEntity {
    public BedBlockEntity(net.minecraft.core.BlockPos pos) { super(pos); }
}
