// Stand-in for Minecraft's Transformation: a matrix.
package com.mojang.math;

import org.joml.Matrix4f;

public record Transformation(Matrix4f matrix) {

    public Matrix4f getMatrix() {
        return matrix;
    }
}
