/*
 * Feeds two payloads through the client receive path and checks that each reached its handler. The
 * JSON must land on the clipboard unchanged, and the error must add exactly one chat message with
 * the same text. A new Player is set on the client first, because the receive path hands
 * client.player to the error handler.
 */
package mcjty.xnet.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import mcjty.xnet.modules.controller.network.PacketControllerError;
import mcjty.xnet.modules.controller.network.PacketJsonToClipboard;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

class ClientMessagesTest {

    @Test
    void receivedPayloadsReachTheirHandlers() throws Exception {
        Launcher.main(new String[0]);
        Minecraft client = Minecraft.getInstance();
        client.player = new Player();

        ClientPlayNetworking.receive(new PacketJsonToClipboard("{\"channels\":[]}"));
        assertEquals("{\"channels\":[]}", client.keyboardHandler.getClipboard());

        ClientPlayNetworking.receive(new PacketControllerError("Too many channels"));
        assertEquals(1, client.player.messages.size());
        assertEquals("Too many channels", client.player.messages.get(0).getString());
    }
}
