/*
 * Hooks the mod into Fabric's data generation by adding two providers to one pack: one lets the
 * mod's modules fill a shared DataGen, and one writes client item definitions for the xnet
 * namespace.
 */
package mcjty.xnet.datagen;

import java.util.Map;

import mcjty.lib.datagen.DataGen;
import mcjty.rftoolsbase.tools.ClientItemDefinitions;
import mcjty.xnet.XNet;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class FabricDataGen implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator gen) {
        FabricDataGenerator.Pack pack = gen.createPack();
        pack.addProvider((output, registries) -> {
            DataGen dataGen = new DataGen(output, registries);
            XNet.instance.modules.datagen(dataGen, registries);
            // generate() is called only after the modules have added their entries to this
            // DataGen.
            dataGen.generate();
            return dataGen;
        });
        pack.addProvider((output, registryLookup) ->
                new ClientItemDefinitions(output, "xnet", Map.of()));
    }
}
