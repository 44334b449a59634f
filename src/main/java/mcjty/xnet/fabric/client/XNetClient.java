/*
 * Client entry point: hooks in the loader that bakes OBJ model files, then the handlers for
 * payloads the server sends.
 */
package mcjty.xnet.fabric.client;

import mcjty.xnet.modules.cables.client.ObjModelLoader;
import mcjty.xnet.setup.ClientMessages;

import net.fabricmc.api.ClientModInitializer;

public class XNetClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ObjModelLoader.register();
        ClientMessages.register();
    }
}
