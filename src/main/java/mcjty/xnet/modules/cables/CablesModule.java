/*
 * Module for the network cable and the connector, each built once as a static block. init
 * registers each under its id with an item that repeats the block's hover lines. initDatagen hands
 * both to the data generator, which writes their blockstates and loot tables.
 */
package mcjty.xnet.modules.cables;

import mcjty.lib.datagen.DataGen;
import mcjty.lib.modules.IModule;
import mcjty.xnet.XNet;
import mcjty.xnet.modules.cables.blocks.ConnectorBlock;
import mcjty.xnet.modules.cables.blocks.TooltipBlockItem;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class CablesModule implements IModule {

    public static final Block NETCABLE = new Block();
    public static final ConnectorBlock CONNECTOR = new ConnectorBlock();

    @Override
    public void init() {
        XNet.register("netcable", NETCABLE, new TooltipBlockItem(NETCABLE, new Item.Properties()));
        XNet.register("connector", CONNECTOR, new TooltipBlockItem(CONNECTOR, new Item.Properties()));
    }

    @Override
    public void initDatagen(DataGen dataGen, HolderLookup.Provider registries) {
        dataGen.add(NETCABLE, CONNECTOR);
    }
}
