/*
 * Registers client-side receivers for two server-to-client payloads. Each receiver wraps Fabric's
 * context into the library's PayloadContext, holding the receiving player and client, and passes
 * it to the payload's handle method.
 */
package mcjty.xnet.setup;

import mcjty.lib.network.PayloadContext;
import mcjty.xnet.modules.controller.network.PacketControllerError;
import mcjty.xnet.modules.controller.network.PacketJsonToClipboard;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class ClientMessages {

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(PacketJsonToClipboard.TYPE,
                (payload, context) -> payload.handle(new PayloadContext(context.player(), context.client())));
        ClientPlayNetworking.registerGlobalReceiver(PacketControllerError.TYPE,
                (payload, context) -> payload.handle(new PayloadContext(context.player(), context.client())));
    }
}
