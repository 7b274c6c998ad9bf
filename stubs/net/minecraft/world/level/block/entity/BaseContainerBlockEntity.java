// Stand-in for Minecraft's BaseContainerBlockEntity.
package net.minecraft.world.level.block.entity;

public abstract class BaseContainerBlockEntity extends BlockEntity {
    /**
     * Takes only a position; Minecraft's constructor also takes a type and block state.
     */
    public BaseContainerBlockEntity(net.minecraft.core.BlockPos pos) { super(pos); }
}
