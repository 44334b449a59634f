// Stand-in for McJtyLib's Modules: the modules of a mod, in the order they were added.
package mcjty.lib.modules;

import java.util.ArrayList;
import java.util.List;

import mcjty.lib.datagen.DataGen;

import net.minecraft.core.HolderLookup;

public class Modules {

    private final List<IModule> modules = new ArrayList<>();

    public void register(IModule module) {
        modules.add(module);
    }

    public void init() {
        modules.forEach(IModule::init);
    }

    public void datagen(DataGen dataGen, HolderLookup.Provider registries) {
        modules.forEach(module -> module.initDatagen(dataGen, registries));
    }
}
