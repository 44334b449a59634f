// Stand-in for Minecraft's HolderLookup; nothing here looks anything up.
package net.minecraft.core;

public interface HolderLookup {

    interface Provider {
    }
}
