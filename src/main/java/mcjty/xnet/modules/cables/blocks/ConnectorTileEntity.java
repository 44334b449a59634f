package mcjty.xnet.modules.cables.blocks;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ConnectorTileEntity extends BlockEntity {

    // The block a facade placed on this connector shows, or null
    private BlockState mimicBlock;

    public BlockState getMimicBlock() {
        return mimicBlock;
    }

    public void setMimicBlock(BlockState mimicBlock) {
        this.mimicBlock = mimicBlock;
    }
}
