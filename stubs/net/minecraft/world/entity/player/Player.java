// Stand-in for Minecraft's Player: game mode, main hand and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Player {

    public final List<Component> messages = new ArrayList<>();
    public boolean creative;

    public boolean isCreative() {
        return creative;
    }

    public ItemStack getMainHandItem() {
        return ItemStack.EMPTY;
    }

    public void displayClientMessage(Component message, boolean overlay) {
        messages.add(message);
    }
}
