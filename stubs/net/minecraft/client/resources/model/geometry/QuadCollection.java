// Stand-in for Minecraft's QuadCollection: the baked quads of a model.
package net.minecraft.client.resources.model.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps unculled faces only, without the game's per-side culled lists.
 */
public record QuadCollection(List<BakedQuad> unculledFaces) {

    public static class Builder {

        private final List<BakedQuad> unculledFaces = new ArrayList<>();

        public Builder addUnculledFace(BakedQuad quad) {
            unculledFaces.add(quad);
            return this;
        }

        public QuadCollection build() {
            return new QuadCollection(List.copyOf(unculledFaces));
        }
    }
}
