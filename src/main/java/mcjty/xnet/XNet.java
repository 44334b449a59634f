/*
 * Mod entry point. The constructor records the one instance and queues the cable, facade and
 * various modules in that order. onInitialize later runs each module's init in that same order,
 * then hooks up the block break handler and the server events. Modules call back into register,
 * which files a block and its item in the game registries under one id in the xnet namespace.
 */
package mcjty.xnet;

import mcjty.lib.modules.Modules;
import mcjty.xnet.modules.cables.CablesModule;
import mcjty.xnet.modules.facade.FacadeModule;
import mcjty.xnet.modules.various.VariousModule;
import mcjty.xnet.setup.BlockBreakHandler;
import mcjty.xnet.setup.ServerEvents;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class XNet implements ModInitializer {

    public static final String MODID = "xnet";

    public static XNet instance;

    public final Modules modules = new Modules();

    public XNet() {
        instance = this;
        modules.register(new CablesModule());
        modules.register(new FacadeModule());
        modules.register(new VariousModule());
    }

    @Override
    public void onInitialize() {
        modules.init();
        BlockBreakHandler.register();
        new ServerEvents().register();
    }

    /**
     * For example, id("connector") gives xnet:connector.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MODID, path);
    }

    // A block and its item are registered under the same id.
    public static void register(String path, Block block, Item item) {
        Registry.register(BuiltInRegistries.BLOCK, id(path), block);
        Registry.register(BuiltInRegistries.ITEM, id(path), item);
    }
}
