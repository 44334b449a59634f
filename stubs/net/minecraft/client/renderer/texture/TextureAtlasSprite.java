// Stand-in for Minecraft's TextureAtlasSprite: a square region of the atlas, with no pixels.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(float u0, float v0, float size) {

    public float getU(float u) {
        return u0 + u * size;
    }

    public float getV(float v) {
        return v0 + v * size;
    }

    public boolean transparency() {
        return false;
    }
}
