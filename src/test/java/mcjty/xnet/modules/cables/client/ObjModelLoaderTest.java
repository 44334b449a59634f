/*
 * Tests the loader for model JSONs whose fabric:type is xnet:obj. bake builds such a JSON naming
 * an OBJ file under xnet:models/test/ with a particle and a stone texture slot. It bakes the model
 * with a given turn matrix and returns the quads that have no cull face. The tests check the
 * order, texture, facing, corner positions and packed UVs of the quads from shape.obj, the flip_v
 * option together with a quarter turn about Y, and that a missing OBJ file fails with a
 * JsonParseException naming the model.
 */
package mcjty.xnet.modules.cables.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParseException;
import com.mojang.math.Transformation;

import java.io.StringReader;
import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BlockModel;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ObjModelLoaderTest {

    // The five vertices of shape.obj
    private static final Vector3f A = new Vector3f(0, 0, 0), B = new Vector3f(1, 0, 0), C = new Vector3f(1, 1, 0),
            D = new Vector3f(0, 1, 0), E = new Vector3f(0.5F, 1.5F, 0);

    @BeforeAll
    static void start() throws Exception {
        Launcher.main(new String[0]);
    }

    @Test
    void bakesTheObjFaces() {
        List<BakedQuad> quads = bake("shape.obj", "", new Matrix4f());
        // One quad for the square, three for the pentagon's fan and one for the face without
        // texture indices give five.
        assertEquals(5, quads.size());
        // The quad face, textured by the slot its material's map_Kd names
        assertQuad(quads.get(0), "minecraft:block/stone", Direction.SOUTH, List.of(A, B, C, D), 0, 0, 1, 0, 1, 1, 0, 0.25F);
        // The pentagon, written with negative indices, fans into three quads whose last corner
        // repeats; its material has no map_Kd, so it takes the particle slot
        assertQuad(quads.get(1), "xnet:block/particle", Direction.SOUTH, List.of(A, B, C, C), 0, 0, 1, 0, 1, 1, 1, 1);
        // Each fan triangle starts at A and steps one vertex along the outline A, B, C, E, D, so
        // this is (A, C, E), the second of the three.
        assertQuad(quads.get(2), "xnet:block/particle", Direction.SOUTH, List.of(A, C, E, E), 0, 0, 1, 1, 0, 0.25F, 0, 0.25F);
        assertQuad(quads.get(3), "xnet:block/particle", Direction.SOUTH, List.of(A, E, D, D), 0, 0, 0, 0.25F, 0, 0.25F, 0, 0.25F);
        // A face with no texture indices has UV (0, 0) at each corner
        assertQuad(quads.get(4), "xnet:block/particle", Direction.SOUTH, List.of(A, B, C, C), 0, 0, 0, 0, 0, 0, 0, 0);
    }

    @Test
    void flipsVAndTurnsAboutTheBlockCentre() {
        BakedQuad quad = bake("shape.obj", ", \"flip_v\": true", new Matrix4f().rotateY((float) Math.PI / 2)).get(0);
        // flip_v turns each v into 1 - v, so the first face's 0, 0, 1, 0, 1, 1, 0, 0.25 becomes 0,
        // 1, 1, 1, 1, 0, 0, 0.75. The turn is about the block centre: B (1, 0, 0) sits at x, z
        // offset (0.5, -0.5) from it and turns to (-0.5, -0.5), landing on A, whereas a turn about
        // the origin would put it at (0, 0, -1). The south face thus faces east.
        assertQuad(quad, "minecraft:block/stone", Direction.EAST, List.of(new Vector3f(0, 0, 1), A, D, new Vector3f(0, 1, 1)),
                0, 1, 1, 1, 1, 0, 0, 0.75F);
    }

    @Test
    void aMissingObjFileNamesTheModel() {
        JsonParseException exception = assertThrows(JsonParseException.class, () -> bake("missing.obj", "", new Matrix4f()));
        // The message must carry the OBJ location as the model JSON spells it.
        assertTrue(exception.getMessage().contains("xnet:models/test/missing.obj"));
    }

    /**
     * options is pasted in raw after the textures object, so it must be empty or start with a
     * comma.
     */
    private static List<BakedQuad> bake(String obj, String options, Matrix4f turn) {
        return ModelBaker.bake(BlockModel.fromStream(new StringReader("""
                {"fabric:type": "xnet:obj", "model": "xnet:models/test/%s",
                 "textures": {"particle": "xnet:block/particle", "stone": "minecraft:block/stone"}%s}
                """.formatted(obj, options))), () -> new Transformation(turn), "test").unculledFaces();
    }

    // uvs are the four corners' u and v in the sprite's 0..1
    private static void assertQuad(BakedQuad quad, String texture, Direction direction, List<Vector3f> expected, float... uvs) {
        assertEquals(Identifier.parse(texture), quad.materialInfo().material().material().texture());
        assertEquals(direction, quad.direction());
        List<Vector3f> corners = List.of(quad.position0(), quad.position1(), quad.position2(), quad.position3());
        List<Long> packed = List.of(quad.packedUV0(), quad.packedUV1(), quad.packedUV2(), quad.packedUV3());
        TextureAtlasSprite sprite = quad.materialInfo().material().sprite();
        for (int i = 0; i < 4; i++) {
            // Positions compare within 1e-5 because the quarter turn is computed with float
            // trigonometry.
            assertTrue(corners.get(i).equals(expected.get(i), 1e-5F), corners.get(i) + " at corner " + i);
            // The expected 0..1 values go through the sprite's getU and getV into its area of the
            // atlas and are packed before an exact comparison with the quad's stored UVs.
            assertEquals(UVPair.pack(sprite.getU(uvs[2 * i]), sprite.getV(uvs[2 * i + 1])), packed.get(i), "UV at corner " + i);
        }
    }
}
