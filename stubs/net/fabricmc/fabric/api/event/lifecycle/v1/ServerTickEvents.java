// Stand-in for Fabric's ServerTickEvents: the host fires START_LEVEL_TICK once a level tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;

public final class ServerTickEvents {

    public static final Event<StartLevelTick> START_LEVEL_TICK = new Event<>(handlers -> level ->
            handlers.forEach(handler -> handler.onStartTick(level)));

    public interface StartLevelTick {

        void onStartTick(ServerLevel level);
    }
}
