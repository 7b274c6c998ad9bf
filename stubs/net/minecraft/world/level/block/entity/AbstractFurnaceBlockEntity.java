// Stand-in for Minecraft's AbstractFurnaceBlockEntity.
package net.minecraft.world.level.block.entity;

public abstract class AbstractFurnaceBlockEntity extends BaseContainerBlockEntity {
    /**
     * Takes only a position; Minecraft's constructor also takes a type, block state and recipe
     * type.
     */
    public AbstractFurnaceBlockEntity(net.minecraft.core.BlockPos pos) { super(pos); }
}
