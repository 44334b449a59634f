/*
 * Drives the wireless channel registry from the server level tick, throttled by a countdown.
 */
package mcjty.xnet.setup;

import mcjty.xnet.multiblock.XNetWirelessChannels;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ServerEvents {

    private static final int AMOUNT = 10;

    public void register() {
        ServerTickEvents.START_LEVEL_TICK.register(this::onWorldTick);
    }

    /**
     * One counter per instance, decremented only by overworld ticks: it starts at 10, the first
     * nine ticks return early, and the tenth resets it and ticks the channels, passing AMOUNT
     * along.
     */
    private int cnt = AMOUNT;

    // Ticks the wireless channels once every AMOUNT overworld ticks
    public void onWorldTick(ServerLevel level) {
        if (!level.isClientSide() && level.dimension().equals(Level.OVERWORLD)) {
            cnt--;
            if (cnt > 0) {
                return;
            }
            cnt = AMOUNT;
            XNetWirelessChannels.get(level).tick(level, AMOUNT);
        }
    }
}
