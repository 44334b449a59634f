/*
 * Connector block: each placed connector gets its own ConnectorTileEntity, which can hold the
 * block a facade shows. Its hover text gives two fixed lines, which the connector's item repeats
 * as its tooltip.
 */
package mcjty.xnet.modules.cables.blocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ConnectorBlock extends Block implements EntityBlock {

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ConnectorTileEntity();
    }

    /**
     * Only the list is used, so callers such as the tooltip test may pass null for the other
     * arguments.
     */
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.literal("Connects the cable network to the blocks beside it"));
        tooltip.add(Component.literal("Each side can be set up to move items, fluids, energy or redstone"));
    }
}
