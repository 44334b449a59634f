package mcjty.xnet.modules.controller.network;

import mcjty.lib.network.PayloadContext;
import mcjty.xnet.XNet;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

// Sent to the client with exported JSON, for the player to paste elsewhere
public record PacketJsonToClipboard(String json) implements CustomPacketPayload {

    public static final Type<PacketJsonToClipboard> TYPE = new Type<>(XNet.id("json_to_clipboard"));

    @Override
    public Type<PacketJsonToClipboard> type() {
        return TYPE;
    }

    public void handle(PayloadContext ctx) {
        ctx.client().keyboardHandler.setClipboard(json);
    }
}
