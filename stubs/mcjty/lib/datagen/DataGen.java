// Stand-in for McJtyLib's DataGen: for each block added, a blockstate naming its block model and a
// loot table dropping its item.
package mcjty.lib.datagen;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class DataGen implements DataProvider {

    private final FabricDataOutput output;
    private final List<Block> blocks = new ArrayList<>();
    private final Map<String, JsonElement> files = new LinkedHashMap<>();

    public DataGen(FabricDataOutput output, HolderLookup.Provider registries) {
        this.output = output;
    }

    public void add(Block... blocks) {
        this.blocks.addAll(List.of(blocks));
    }

    public void generate() {
        for (Block block : blocks) {
            Identifier id = BuiltInRegistries.BLOCK.getKey(block);
            files.put("assets/" + id.getNamespace() + "/blockstates/" + id.getPath() + ".json", JsonParser.parseString("""
                    {"variants": {"": {"model": "%s:block/%s"}}}""".formatted(id.getNamespace(), id.getPath())));
            files.put("data/" + id.getNamespace() + "/loot_table/blocks/" + id.getPath() + ".json", JsonParser.parseString("""
                    {"type": "minecraft:block", "pools": [{"rolls": 1, "entries": [{"type": "minecraft:item", "name": "%s"}]}]}""".formatted(BuiltInRegistries.ITEM.getKey(block.asItem()))));
        }
    }

    @Override
    public void run() throws IOException {
        for (Map.Entry<String, JsonElement> file : files.entrySet()) {
            DataProvider.saveStable(file.getValue(), output.outputFolder().resolve(file.getKey()));
        }
    }
}
