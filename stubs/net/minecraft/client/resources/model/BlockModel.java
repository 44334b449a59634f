// Stand-in for Minecraft's model reader: a model JSON with "fabric:type" goes to the deserializer
// registered under that id, any other is an ordinary model with its parent and textures.
package net.minecraft.client.resources.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.model.loading.v1.UnbakedModelDeserializer;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import net.minecraft.resources.Identifier;

public record BlockModel(Identifier parent, TextureSlots.Data textureSlots) implements UnbakedModel {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(UnbakedModel.class, (JsonDeserializer<UnbakedModel>) BlockModel::read)
            .create();

    public static UnbakedModel fromStream(Reader reader) {
        return GSON.fromJson(reader, UnbakedModel.class);
    }

    /**
     * Unlike the game's reader, elements, display, ambientocclusion and gui_light are ignored.
     */
    private static UnbakedModel read(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject json = element.getAsJsonObject();
        if (json.has("fabric:type")) {
            return UnbakedModelDeserializer.REGISTERED.get(Identifier.parse(json.get("fabric:type").getAsString()))
                    .deserialize(json, context);
        }
        Map<String, Material> textures = new HashMap<>();
        if (json.has("textures")) {
            // Values starting with # become identifiers here; the game reads them as slot
            // references.
            json.getAsJsonObject("textures").asMap().forEach((slot, texture) ->
                    textures.put(slot, new Material(Identifier.parse(texture.getAsString()))));
        }
        return new BlockModel(json.has("parent") ? Identifier.parse(json.get("parent").getAsString()) : null,
                new TextureSlots.Data(textures));
    }
}
