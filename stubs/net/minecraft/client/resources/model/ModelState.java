// Stand-in for Minecraft's ModelState: how a model is turned when baked.
package net.minecraft.client.resources.model;

import com.mojang.math.Transformation;

public interface ModelState {

    Transformation transformation();
}
