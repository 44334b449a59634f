// Stand-in for Minecraft's Material: a texture, and once baked, its sprite.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

public record Material(Identifier texture) {

    public record Baked(Material material, TextureAtlasSprite sprite) {
    }
}
