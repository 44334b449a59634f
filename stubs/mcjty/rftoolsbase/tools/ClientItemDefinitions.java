// Stand-in for RFToolsBase's ClientItemDefinitions: an item definition for each registered item of
// a namespace, naming its block model, and for each item path to model id in the map.
package mcjty.rftoolsbase.tools;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;

public class ClientItemDefinitions implements DataProvider {

    private final FabricDataOutput output;
    private final String namespace;
    private final Map<String, String> models = new LinkedHashMap<>();

    public ClientItemDefinitions(FabricDataOutput output, String namespace, Map<String, String> extra) {
        this.output = output;
        this.namespace = namespace;
        models.putAll(extra);
    }

    @Override
    public void run() throws IOException {
        BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(namespace))
                .forEach(id -> models.putIfAbsent(id.getPath(), namespace + ":block/" + id.getPath()));
        for (Map.Entry<String, String> model : models.entrySet()) {
            DataProvider.saveStable(JsonParser.parseString("""
                    {"model": {"type": "minecraft:model", "model": "%s"}}""".formatted(model.getValue())),
                    output.outputFolder().resolve("assets/" + namespace + "/items/" + model.getKey() + ".json"));
        }
    }
}
