/*
 * Intercepts block breaking on the server so that facades, and connectors wearing a facade, lose
 * only the facade layer. Returning false cancels the normal break so the cable or connector stays,
 * and survival players get the facade as a drop.
 */
package mcjty.xnet.setup;

import mcjty.xnet.modules.cables.blocks.ConnectorTileEntity;
import mcjty.xnet.modules.facade.FacadeModule;
import mcjty.xnet.modules.facade.blocks.FacadeBlock;
import mcjty.xnet.modules.facade.blocks.FacadeBlockItem;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public final class BlockBreakHandler {

    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) {
                // Breaks on the client side, or by a player that is not a server player, pass
                // through untouched.
                return true;
            }
            Block block = state.getBlock();
            if (block instanceof FacadeBlock facadeBlock) {
                if (!player.isCreative()) {
                    // Creative players get no drops; in survival, drops come from the facade
                    // block's own destroy logic, using the held item.
                    facadeBlock.playerDestroy(serverLevel, serverPlayer, pos, state, blockEntity, player.getMainHandItem());
                }
                // The facade is swapped back to a cable rather than removed, which is why the
                // event is then cancelled.
                facadeBlock.replaceWithCable(level, pos, state);
                return false;
            }
            if (blockEntity instanceof ConnectorTileEntity connectorTile) {
                var mimic = connectorTile.getMimicBlock();
                if (mimic != null) {
                    if (!player.isCreative()) {
                        ItemStack facade = new ItemStack(FacadeModule.FACADE_ITEM.get());
                        // The dropped facade item carries the block the connector was mimicking.
                        FacadeBlockItem.setMimicBlock(facade, mimic);
                        Block.popResource(level, pos, facade);
                    }
                    connectorTile.setMimicBlock(null);
                    return false;
                }
            }
            return true;
        });
    }
}
