// Stand-in for Minecraft's Direction: the six axis directions.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Comparator;

import org.joml.Vector3f;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vector3f normal;

    Direction(int x, int y, int z) {
        normal = new Vector3f(x, y, z);
    }

    /**
     * A zero vector gives DOWN here, the first direction listed, where Minecraft's version gives
     * NORTH.
     */
    public static Direction getApproximateNearest(float x, float y, float z) {
        return Arrays.stream(values()).max(Comparator.comparingDouble(direction -> direction.normal.dot(x, y, z))).orElseThrow();
    }
}
