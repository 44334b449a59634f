package mcjty.xnet.multiblock;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class XNetWirelessChannels {

    // Ticks a transmitter lasts unless its router transmits again
    static final int TIMEOUT = 100;

    private static final Map<Level, XNetWirelessChannels> INSTANCES = new WeakHashMap<>();

    // Channel name to the positions of its transmitting routers and their ticks left
    final Map<String, Map<BlockPos, Integer>> channels = new HashMap<>();

    public static XNetWirelessChannels get(Level level) {
        return INSTANCES.computeIfAbsent(level, l -> new XNetWirelessChannels());
    }

    public void transmitChannel(String channel, BlockPos router) {
        channels.computeIfAbsent(channel, name -> new HashMap<>()).put(router, TIMEOUT);
    }

    public void tick(Level level, int amount) {
        for (Map<BlockPos, Integer> routers : channels.values()) {
            routers.replaceAll((router, ticks) -> ticks - amount);
            routers.values().removeIf(ticks -> ticks <= 0);
        }
        channels.values().removeIf(Map::isEmpty);
    }
}
