// Stand-in for McJtyLib's IModule: one part of a mod, with its blocks and items.
package mcjty.lib.modules;

import mcjty.lib.datagen.DataGen;

import net.minecraft.core.HolderLookup;

public interface IModule {

    void init();

    void initDatagen(DataGen dataGen, HolderLookup.Provider registries);
}
