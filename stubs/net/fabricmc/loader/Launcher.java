// Stand-in for the Fabric loader's start: calls the entrypoints fabric.mod.json names, "main" then
// "client", and with "datagen DIR" then "fabric-datagen", writing under DIR.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;

public final class Launcher {

    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        start(entrypoints, "main", ModInitializer.class, ModInitializer::onInitialize);
        // Client entrypoints always run here, unlike Fabric, which runs them only in a client
        // environment.
        start(entrypoints, "client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        // Fabric API starts data generation from a system property, not from program arguments.
        if (args.length == 2 && args[0].equals("datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(Path.of(args[1])));
            start(entrypoints, "fabric-datagen", DataGeneratorEntrypoint.class, entrypoint -> entrypoint.onInitializeDataGenerator(generator));
            generator.run();
        }
    }

    private static <T> void start(JsonObject entrypoints, String key, Class<T> type, Consumer<T> call) throws ReflectiveOperationException {
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            call.accept(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
            System.out.println("Started " + key + " entrypoint " + name.getAsString());
        }
    }
}
