// Stand-in for Minecraft's ItemStack: an item and its data components, by id.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null);

    public final Map<String, Object> components = new HashMap<>();
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
