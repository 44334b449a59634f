/*
 * Block item that appends, after the base tooltip, the lines produced by connector blocks and
 * redstone proxy blocks through their own list-based appendHoverText.
 */
package mcjty.xnet.modules.cables.blocks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import mcjty.lib.items.BaseBlockItem;
import mcjty.xnet.modules.various.blocks.RedstoneProxyBlock;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

public class TooltipBlockItem extends BaseBlockItem {

    public TooltipBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext ctx, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, ctx, display, consumer, tooltipFlag);
        // The blocks' tooltip methods fill a List rather than a Consumer, so their lines are
        // gathered here first and forwarded afterwards, which keeps them after the base lines.
        List<Component> toolTip = new ArrayList<>();
        if (this.getBlock() instanceof ConnectorBlock connectorBlock) {
            connectorBlock.appendHoverText(itemStack, ctx, toolTip, tooltipFlag);
        }
        // This is checked separately from the connector case, so a block matching both types would
        // contribute both sets of lines.
        if (this.getBlock() instanceof RedstoneProxyBlock redstoneProxyBlock) {
            redstoneProxyBlock.appendHoverText(itemStack, ctx, toolTip, tooltipFlag);
        }
        toolTip.forEach(consumer);
    }
}
