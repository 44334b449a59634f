// Stand-in for Fabric's FabricDataGenerator: packs of providers, all run by run().
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;

public class FabricDataGenerator {

    private final FabricDataOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public FabricDataGenerator(FabricDataOutput output) {
        this.output = output;
    }

    public Pack createPack() {
        return new Pack();
    }

    public void run() throws IOException {
        for (DataProvider provider : providers) {
            provider.run();
        }
    }

    public final class Pack {

        public void addProvider(RegistryDependentFactory<?> factory) {
            // Each provider gets an empty registry lookup here, not the game's registries as in
            // Fabric.
            providers.add(factory.create(output, new HolderLookup.Provider() {
            }));
        }

        public interface RegistryDependentFactory<T extends DataProvider> {

            T create(FabricDataOutput output, HolderLookup.Provider registries);
        }
    }
}
