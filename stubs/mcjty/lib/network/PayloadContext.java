// Stand-in for McJtyLib's PayloadContext: who received a payload, and on which client.
package mcjty.lib.network;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public record PayloadContext(Player player, Minecraft client) {
}
