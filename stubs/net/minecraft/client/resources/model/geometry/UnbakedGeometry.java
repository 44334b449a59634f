// Stand-in for Minecraft's UnbakedGeometry: bakes a model's quads.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.sprite.TextureSlots;

public interface UnbakedGeometry {

    QuadCollection bake(TextureSlots slots, ModelBaker baker, ModelState state, String debugName);
}
