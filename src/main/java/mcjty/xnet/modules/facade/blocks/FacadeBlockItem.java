/*
 * Facade item; setMimicBlock stores the shown block state on a stack under the component key
 * xnet:mimic, where dropped facades are read back in the break tests.
 */
package mcjty.xnet.modules.facade.blocks;

import mcjty.lib.items.BaseBlockItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FacadeBlockItem extends BaseBlockItem {

    public FacadeBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    public static void setMimicBlock(ItemStack stack, BlockState mimicBlock) {
        stack.components.put("xnet:mimic", mimicBlock);
    }
}
