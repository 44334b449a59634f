/*
 * Facade block that shows some other block, kept in its FacadeTileEntity, in a spot a cable can
 * fill again. When a player breaks it, it drops a facade item stamped with that block.
 * replaceWithCable puts a plain network cable back at the position.
 */
package mcjty.xnet.modules.facade.blocks;

import mcjty.xnet.modules.cables.CablesModule;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

// A facade stands over a cable and shows another block
public class FacadeBlock extends Block implements EntityBlock {

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FacadeTileEntity();
    }

    // Drops a facade item carrying the block this facade shows
    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        ItemStack facade = new ItemStack(asItem());
        // If the block entity is missing or of another type, the dropped facade carries no mimic
        // block.
        if (blockEntity instanceof FacadeTileEntity facadeTile) {
            FacadeBlockItem.setMimicBlock(facade, facadeTile.getMimicBlock());
        }
        popResource(level, pos, facade);
    }

    /**
     * The state argument is unused; the cable always gets its default state, so nothing of the
     * facade carries over.
     */
    public void replaceWithCable(Level level, BlockPos pos, BlockState state) {
        level.setBlockAndUpdate(pos, CablesModule.NETCABLE.defaultBlockState());
    }
}
