// Stand-in for Fabric's UnbakedModelDeserializer: reads model JSONs of a registered "fabric:type".
package net.fabricmc.fabric.api.client.model.loading.v1;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.Identifier;

public interface UnbakedModelDeserializer {

    /**
     * Registrations land in this public map, which Fabric's interface does not expose.
     */
    Map<Identifier, UnbakedModelDeserializer> REGISTERED = new HashMap<>();

    static void register(Identifier id, UnbakedModelDeserializer deserializer) {
        REGISTERED.put(id, deserializer);
    }

    UnbakedModel deserialize(JsonObject json, JsonDeserializationContext context) throws JsonParseException;
}
