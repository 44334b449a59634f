// Stand-in for Minecraft's TextureSlots: a model's textures by slot name.
package net.minecraft.client.resources.model.sprite;

import java.util.Map;

public record TextureSlots(Map<String, Material> materials) {

    public record Data(Map<String, Material> values) {
    }
}
