/*
 * Module for the facade block: init registers it with a FacadeBlockItem, which can carry the block
 * a facade shows, and initDatagen hands it to the data generator. FACADE_ITEM reads the block's
 * item on each call, not at class load.
 */
package mcjty.xnet.modules.facade;

import java.util.function.Supplier;

import mcjty.lib.datagen.DataGen;
import mcjty.lib.modules.IModule;
import mcjty.xnet.XNet;
import mcjty.xnet.modules.facade.blocks.FacadeBlock;
import mcjty.xnet.modules.facade.blocks.FacadeBlockItem;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;

public class FacadeModule implements IModule {

    public static final FacadeBlock FACADE = new FacadeBlock();
    public static final Supplier<Item> FACADE_ITEM = FACADE::asItem;

    @Override
    public void init() {
        XNet.register("facade", FACADE, new FacadeBlockItem(FACADE, new Item.Properties()));
    }

    @Override
    public void initDatagen(DataGen dataGen, HolderLookup.Provider registries) {
        dataGen.add(FACADE);
    }
}
