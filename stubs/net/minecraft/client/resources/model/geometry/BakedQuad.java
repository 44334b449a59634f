// Stand-in for Minecraft's BakedQuad: four corners, their packed UVs, a direction and a material.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;

import org.joml.Vector3f;

public record BakedQuad(Vector3f position0, Vector3f position1, Vector3f position2, Vector3f position3,
                        long packedUV0, long packedUV1, long packedUV2, long packedUV3,
                        Direction direction, MaterialInfo materialInfo) {

    // Of what the renderer would use, only the material is kept
    public record MaterialInfo(Material.Baked material) {

        public static MaterialInfo of(Material.Baked material, boolean transparency, int tintIndex, Object renderType, int lightEmission) {
            return new MaterialInfo(material);
        }
    }
}
