/*
 * Checks that each registered item's tooltip repeats its block's hover text. It first collects
 * what the connector and redstone proxy blocks write directly, then asks their items and compares.
 * NETCABLE is a plain Block, so its item must add nothing.
 */
package mcjty.xnet.modules.cables.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import mcjty.xnet.modules.cables.CablesModule;
import mcjty.xnet.modules.various.VariousModule;

import net.fabricmc.loader.Launcher;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class TooltipBlockItemTest {

    @Test
    void registeredItemsShowTheirBlocksLines() throws Exception {
        Launcher.main(new String[0]);
        List<Component> connector = new ArrayList<>();
        CablesModule.CONNECTOR.appendHoverText(null, null, connector, null);
        List<Component> proxy = new ArrayList<>();
        VariousModule.REDSTONE_PROXY.appendHoverText(null, null, proxy, null);

        // Without this check, a block and an item that both wrote nothing would still match; the
        // connector must give exactly two lines.
        assertEquals(2, tooltip(CablesModule.CONNECTOR).size());
        assertEquals(text(connector), tooltip(CablesModule.CONNECTOR));
        assertEquals(text(proxy), tooltip(VariousModule.REDSTONE_PROXY));
        assertEquals(List.of(), tooltip(CablesModule.NETCABLE));
    }

    private static List<String> tooltip(Block block) {
        List<Component> lines = new ArrayList<>();
        // lines::add turns the list into the consumer that the item's appendHoverText takes.
        block.asItem().appendHoverText(null, null, null, lines::add, null);
        return text(lines);
    }

    /**
     * Compares by plain text, so the test does not depend on how Component compares for equality.
     */
    private static List<String> text(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }
}
