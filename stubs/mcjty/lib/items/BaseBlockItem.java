// Stand-in for McJtyLib's BaseBlockItem: the library's block item.
package mcjty.lib.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BaseBlockItem extends BlockItem {

    public BaseBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
