/*
 * Plain block with no block entity whose only behaviour is a one-line hover text, which the item
 * registered for it repeats as its tooltip.
 */
package mcjty.xnet.modules.various.blocks;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

public class RedstoneProxyBlock extends Block {

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.literal("Lets a connector reach the redstone of a block that has no side for it"));
    }
}
