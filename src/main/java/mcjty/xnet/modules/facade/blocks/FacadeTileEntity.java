/*
 * Holds the block state a facade shows; it is null until setMimicBlock is called, and FacadeBlock
 * reads it when dropping the facade.
 */
package mcjty.xnet.modules.facade.blocks;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FacadeTileEntity extends BlockEntity {

    private BlockState mimicBlock;

    public BlockState getMimicBlock() {
        return mimicBlock;
    }

    public void setMimicBlock(BlockState mimicBlock) {
        this.mimicBlock = mimicBlock;
    }
}
