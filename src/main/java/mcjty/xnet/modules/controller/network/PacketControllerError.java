package mcjty.xnet.modules.controller.network;

import mcjty.lib.network.PayloadContext;
import mcjty.xnet.XNet;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

// Sent to the client when the controller refuses what the player asked of it
public record PacketControllerError(String error) implements CustomPacketPayload {

    public static final Type<PacketControllerError> TYPE = new Type<>(XNet.id("controller_error"));

    @Override
    public Type<PacketControllerError> type() {
        return TYPE;
    }

    public void handle(PayloadContext ctx) {
        ctx.player().displayClientMessage(Component.literal(error), false);
    }
}
