/*
 * Module for the redstone proxy block: init registers it under redstone_proxy with a
 * TooltipBlockItem, so the item repeats the block's hover line, and initDatagen hands it to the
 * data generator.
 */
package mcjty.xnet.modules.various;

import mcjty.lib.datagen.DataGen;
import mcjty.lib.modules.IModule;
import mcjty.xnet.XNet;
import mcjty.xnet.modules.cables.blocks.TooltipBlockItem;
import mcjty.xnet.modules.various.blocks.RedstoneProxyBlock;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;

public class VariousModule implements IModule {

    public static final RedstoneProxyBlock REDSTONE_PROXY = new RedstoneProxyBlock();

    @Override
    public void init() {
        XNet.register("redstone_proxy", REDSTONE_PROXY, new TooltipBlockItem(REDSTONE_PROXY, new Item.Properties()));
    }

    @Override
    public void initDatagen(DataGen dataGen, HolderLookup.Provider registries) {
        dataGen.add(REDSTONE_PROXY);
    }
}
