/*
 * Runs the data generator end to end into a temporary folder and checks the three JSON files each
 * of the four registered blocks must get. The blockstate's single unnamed variant must name
 * xnet:block/<id>. The first entry of the loot table's first pool must drop item xnet:<id>. The
 * item definition must name the same block model.
 */
package mcjty.xnet.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FabricDataGenTest {

    @Test
    void writesBlockstatesLootTablesAndItemDefinitions(@TempDir Path dir) throws Exception {
        Launcher.main(new String[]{"datagen", dir.toString()});
        for (String id : new String[]{"netcable", "connector", "facade", "redstone_proxy"}) {
            assertEquals("xnet:block/" + id, read(dir.resolve("assets/xnet/blockstates/" + id + ".json"))
                    .getAsJsonObject("variants").getAsJsonObject("").get("model").getAsString());
            assertEquals("xnet:" + id, read(dir.resolve("data/xnet/loot_table/blocks/" + id + ".json"))
                    .getAsJsonArray("pools").get(0).getAsJsonObject()
                    .getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
            assertEquals("xnet:block/" + id, read(dir.resolve("assets/xnet/items/" + id + ".json"))
                    .getAsJsonObject("model").get("model").getAsString());
        }
    }

    /**
     * Parses a whole file as one JSON object; a missing file fails the test through the
     * IOException that Files.readString throws.
     */
    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
