// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {

    private final BlockState defaultState = new BlockState(this);

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public Item asItem() {
        // Null without a BlockItem; the game gives air.
        return Item.BY_BLOCK.get(this);
    }

    // The host's own loot drops are left out of this stand-in.
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Recorded, not spawned as an item entity.
        level.drops.computeIfAbsent(pos, p -> new ArrayList<>()).add(stack);
    }
}
