// Stand-in for Fabric's PlayerBlockBreakEvents: the host fires BEFORE before a player breaks a
// block, and breaks it only if every handler returns true.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class PlayerBlockBreakEvents {

    public static final Event<Before> BEFORE = new Event<>(handlers -> (level, player, pos, state, blockEntity) ->
            handlers.stream().allMatch(handler -> handler.beforeBlockBreak(level, player, pos, state, blockEntity)));

    public interface Before {

        boolean beforeBlockBreak(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity);
    }
}
