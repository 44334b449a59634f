/*
 * Adds a model type, xnet:obj, that builds block geometry from a Wavefront OBJ file and its MTL
 * library. The JSON is read twice: once, without its type key, as an ordinary model that supplies
 * lighting, transforms, texture slots and parent, and once for the OBJ path and the flip_v flag,
 * which are used to parse the OBJ into four-vertex faces. At bake time each face is rotated by the
 * block state's transform, has its UVs mapped into its texture's sprite, and becomes one unculled
 * quad.
 */
package mcjty.xnet.modules.cables.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.model.loading.v1.UnbakedModelDeserializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.client.resources.model.cuboid.ItemTransforms;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.client.resources.model.geometry.UnbakedGeometry;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;

import org.joml.Vector2f;
import org.joml.Vector3f;

public final class ObjModelLoader {

    /**
     * One OBJ corner: its position in block space and its texture coordinate, already V-flipped
     * when flip_v is set.
     */
    private record Vertex(Vector3f position, Vector2f uv) {
    }

    /**
     * read always builds exactly four vertices, so the baker can index 0 to 3; texture is a slot
     * name taken from the material library, or particle.
     */
    private record Face(List<Vertex> vertices, String texture) {
    }

    public static void register() {
        UnbakedModelDeserializer.register(Identifier.parse("xnet:obj"),
                (element, context) -> {
                    // fabric:type is removed from the copy so the standard deserializer reads the
                    // remaining fields as a plain model.
                    JsonObject copy = element.deepCopy();
                    copy.remove("fabric:type");
                    UnbakedModel delegate = context.deserialize(copy, UnbakedModel.class);
                    Identifier model = Identifier.parse(element.get("model").getAsString());
                    // flip_v is optional and defaults to false; when it is set, each V coordinate
                    // becomes 1 - v.
                    boolean flipV = element.has("flip_v") && element.get("flip_v").getAsBoolean();
                    // The OBJ is parsed once, when this JSON is read, and every bake of this model
                    // reuses the resulting face list.
                    List<Face> faces = read(model, flipV);
                    return new UnbakedModel() {
                        @Override
                        public Boolean ambientOcclusion() {
                            return delegate.ambientOcclusion();
                        }

                        @Override
                        public GuiLight guiLight() {
                            return delegate.guiLight();
                        }

                        @Override
                        public ItemTransforms transforms() {
                            return delegate.transforms();
                        }

                        @Override
                        public TextureSlots.Data textureSlots() {
                            return delegate.textureSlots();
                        }

                        @Override
                        public Identifier parent() {
                            return delegate.parent();
                        }

                        @Override
                        public UnbakedGeometry geometry() {
                            return (slots, baker, state, debug) -> {
                                QuadCollection.Builder builder = new QuadCollection.Builder();
                                for (Face face : faces) {
                                    Material.Baked material = baker.materials().resolveSlot(slots, face.texture(), debug);
                                    TextureAtlasSprite sprite = material.sprite();
                                    Vector3f[] corners = new Vector3f[4];
                                    long[] packedUv = new long[4];
                                    for (int i = 0; i < 4; i++) {
                                        Vertex vertex = face.vertices().get(i);
                                        // Corners are shifted so the block centre becomes the
                                        // origin, transformed, then shifted back, so rotations
                                        // turn about the centre; a 180° Y rotation maps (0,0,0) to
                                        // (1,0,1).
                                        corners[i] = new Vector3f(vertex.position()).sub(0.5F, 0.5F, 0.5F);
                                        state.transformation().getMatrix().transformPosition(corners[i]);
                                        corners[i].add(0.5F, 0.5F, 0.5F);
                                        // getU and getV map the face's 0..1 UVs into the sprite's
                                        // area of the atlas before the pair is packed.
                                        packedUv[i] = UVPair.pack(sprite.getU(vertex.uv().x), sprite.getV(vertex.uv().y));
                                    }
                                    // The cross product of edges 0→1 and 0→2 gives the normal:
                                    // (0,0,0), (1,0,0), (1,1,0) yield (0,0,1), which picks SOUTH.
                                    // Only the first three corners are used, so this still works
                                    // for the degenerate quads whose last two corners match.
                                    Vector3f normal = new Vector3f(corners[1]).sub(corners[0])
                                            .cross(new Vector3f(corners[2]).sub(corners[0])).normalize();
                                    BakedQuad.MaterialInfo materialInfo = BakedQuad.MaterialInfo.of(
                                            material, sprite.transparency(), -1, null, 0);
                                    builder.addUnculledFace(new BakedQuad(
                                            corners[0], corners[1], corners[2], corners[3],
                                            packedUv[0], packedUv[1], packedUv[2], packedUv[3],
                                            Direction.getApproximateNearest(normal.x, normal.y, normal.z),
                                            materialInfo));
                                }
                                return builder.build();
                            };
                        }
                    };
                });
    }

    /**
     * Only the v, vt, mtllib, usemtl and f keywords are acted on; blank lines, comments and any
     * other keyword fall through the switch.
     */
    private static List<Face> read(Identifier model, boolean flipV) {
        List<Vector3f> positions = new ArrayList<>();
        List<Vector2f> uvs = new ArrayList<>();
        Map<String, String> materials = new HashMap<>();
        List<Face> faces = new ArrayList<>();
        // Faces that come before any usemtl use the empty name, which maps to a texture only if a
        // map_Kd appeared before any newmtl.
        String material = "";
        try (BufferedReader reader = open(model)) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.strip().split("\\s+");
                switch (parts[0]) {
                    case "v" -> positions.add(new Vector3f(
                            Float.parseFloat(parts[1]),
                            Float.parseFloat(parts[2]),
                            Float.parseFloat(parts[3])));
                    case "vt" -> uvs.add(new Vector2f(
                            Float.parseFloat(parts[1]),
                            flipV ? 1.0F - Float.parseFloat(parts[2]) : Float.parseFloat(parts[2])));
                    // The library path is resolved next to the OBJ: xnet:models/block/cable.obj
                    // with mtllib cable.mtl loads xnet:models/block/cable.mtl. Several mtllib
                    // lines merge into one map.
                    case "mtllib" -> readMaterials(Identifier.fromNamespaceAndPath(model.getNamespace(),
                            model.getPath().substring(0, model.getPath().lastIndexOf('/') + 1) + parts[1]), materials);
                    case "usemtl" -> material = parts[1];
                    case "f" -> {
                        List<Vertex> vertices = new ArrayList<>();
                        for (int i = 1; i < parts.length; i++) {
                            // A reference has the form v, v/vt or v/vt/vn; normals are ignored,
                            // and a reference with no UV (v or v//vn) gets UV (0,0).
                            String[] indices = parts[i].split("/");
                            // Indices resolve against the vertices read so far, so a negative
                            // index counts back from the last v line before this face.
                            Vector3f position = positions.get(index(indices[0], positions.size()));
                            Vector2f uv = indices.length > 1 && !indices[1].isEmpty()
                                    ? uvs.get(index(indices[1], uvs.size()))
                                    : new Vector2f();
                            vertices.add(new Vertex(position, uv));
                        }
                        String texture = materials.getOrDefault(material, "particle");
                        if (vertices.size() == 4) {
                            faces.add(new Face(List.copyOf(vertices), texture));
                        } else {
                            // Fan-triangulate other polygons into degenerate quads
                            for (int i = 1; i + 1 < vertices.size(); i++) {
                                faces.add(new Face(List.of(vertices.get(0), vertices.get(i), vertices.get(i + 1), vertices.get(i + 1)), texture));
                            }
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException exception) {
            // Unreadable files and malformed lines, such as a missing field, a bad number or an
            // out-of-range index, all surface as one JsonParseException that names the model.
            throw new JsonParseException("Cannot load OBJ model " + model, exception);
        }
        return List.copyOf(faces);
    }

    // OBJ indices are 1-based; negative values count back from the end
    private static int index(String value, int count) {
        // With count 5, "2" gives 1 and "-1" gives 4, while "0" gives -1, which makes the caller's
        // list lookup throw.
        int index = Integer.parseInt(value);
        return index < 0 ? count + index : index - 1;
    }

    /**
     * Maps each newmtl name to the value of its map_Kd line, which later serves as a texture slot
     * name; if a name has more than one map_Kd, the last one wins.
     */
    private static void readMaterials(Identifier library, Map<String, String> materials) throws IOException {
        String name = "";
        try (BufferedReader reader = open(library)) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.strip().split("\\s+");
                if (parts[0].equals("newmtl")) {
                    name = parts[1];
                } else if (parts[0].equals("map_Kd")) {
                    materials.put(name, parts[1]);
                }
            }
        }
    }

    private static BufferedReader open(Identifier resource) throws IOException {
        return Minecraft.getInstance().getResourceManager().getResourceOrThrow(resource).openAsReader();
    }
}
