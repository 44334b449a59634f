// Stand-in for Minecraft's model baker; its atlas gives each texture its own square, in the order
// they are first asked for.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import net.minecraft.resources.Identifier;

public class ModelBaker {

    private final Map<Identifier, TextureAtlasSprite> sprites = new HashMap<>();

    public static QuadCollection bake(UnbakedModel model, ModelState state, String debugName) {
        return model.geometry().bake(new TextureSlots(model.textureSlots().values()), new ModelBaker(), state, debugName);
    }

    public ModelBaker materials() {
        return this;
    }

    public Material.Baked resolveSlot(TextureSlots slots, String name, String debugName) {
        Material material = slots.materials().get(name);
        int index = sprites.size();
        // Unlike a stitched atlas, each new texture takes the next 1/16 square, 16 per row; index
        // 17 sits at 1/16, 1/16.
        return new Material.Baked(material, sprites.computeIfAbsent(material.texture(),
                texture -> new TextureAtlasSprite(index % 16 / 16F, index / 16 / 16F, 1 / 16F)));
    }
}
