/*
 * Checks that start-of-level-tick events age wireless channels in steps of ten overworld ticks. A
 * channel sent with TIMEOUT ticks is unchanged after nine overworld ticks, and 25 nether ticks in
 * between do not advance it. It loses 10 on the tenth overworld tick. After TIMEOUT - 10 more
 * ticks, which are nine more steps of ten when TIMEOUT is 100, it reaches zero and is removed
 * together with its now empty channel.
 */
package mcjty.xnet.multiblock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class XNetWirelessChannelsTest {

    @Test
    void everyTenthOverworldTickAgesAndDropsChannels() throws Exception {
        Launcher.main(new String[0]);
        ServerLevel overworld = new ServerLevel(Level.OVERWORLD);
        XNetWirelessChannels channels = XNetWirelessChannels.get(overworld);
        BlockPos router = new BlockPos(4, 70, -3);
        channels.transmitChannel("ores", router);

        tick(overworld, 9);
        tick(new ServerLevel(Level.NETHER), 25);
        assertEquals(Map.of("ores", Map.of(router, XNetWirelessChannels.TIMEOUT)), channels.channels);
        tick(overworld, 1);
        assertEquals(Map.of("ores", Map.of(router, XNetWirelessChannels.TIMEOUT - 10)), channels.channels);
        tick(overworld, XNetWirelessChannels.TIMEOUT - 10);
        assertEquals(Map.of(), channels.channels);
    }

    /**
     * Fires the event once per tick, as the server does at the start of each level tick.
     */
    private static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ServerTickEvents.START_LEVEL_TICK.invoker().onStartTick(level);
        }
    }
}
