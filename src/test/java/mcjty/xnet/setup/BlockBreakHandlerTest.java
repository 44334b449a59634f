/*
 * Drives the event that fires before a player breaks a block at one fixed position and checks what
 * the registered handler does. On a server level, breaking a facade cancels the break, puts a
 * network cable there and drops a facade item carrying its mimic block. Breaking a connector that
 * holds a mimic cancels the break, clears the mimic and drops such a facade, and the connector
 * stays. Creative players get no drops, and on a client level the break goes on with nothing
 * changed.
 */
package mcjty.xnet.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Map;

import mcjty.xnet.modules.cables.CablesModule;
import mcjty.xnet.modules.cables.blocks.ConnectorTileEntity;
import mcjty.xnet.modules.facade.FacadeModule;
import mcjty.xnet.modules.facade.blocks.FacadeTileEntity;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockBreakHandlerTest {

    private static final BlockPos POS = new BlockPos(1, 64, 2);
    private static final BlockState STONE = new Block().defaultBlockState();

    /**
     * JUnit makes a new test instance for each test method, so each test starts with its own level
     * and player.
     */
    private final ServerLevel level = new ServerLevel(Level.OVERWORLD);
    private final ServerPlayer player = new ServerPlayer();

    @BeforeAll
    static void start() throws Exception {
        Launcher.main(new String[0]);
    }

    @Test
    void breakingAFacadeDropsItAndLeavesTheCable() {
        ((FacadeTileEntity) place(level, FacadeModule.FACADE)).setMimicBlock(STONE);
        // false means the handler cancelled the break; true lets it go on.
        assertEquals(false, breakBlock(level, player));
        assertSame(CablesModule.NETCABLE, level.getBlockState(POS).getBlock());
        assertDroppedFacadeOfStone();
    }

    @Test
    void otherBreaks() {
        // A connector holding a mimic drops it as a facade and stays; after that, and for any
        // other block, the break goes on
        ConnectorTileEntity connector = (ConnectorTileEntity) place(level, CablesModule.CONNECTOR);
        connector.setMimicBlock(STONE);
        assertEquals(false, breakBlock(level, player));
        assertNull(connector.getMimicBlock());
        // The same block entity object is still at POS, so the connector was not replaced.
        assertSame(connector, level.getBlockEntity(POS));
        assertDroppedFacadeOfStone();
        // With its mimic cleared, the connector has nothing to drop, so this second break goes
        // ahead.
        assertEquals(true, breakBlock(level, player));
        place(level, STONE.getBlock());
        assertEquals(true, breakBlock(level, player));

        // In creative nothing drops, but the facade still gives way to the cable and the mimic goes
        player.creative = true;
        place(level, FacadeModule.FACADE);
        assertEquals(false, breakBlock(level, player));
        assertSame(CablesModule.NETCABLE, level.getBlockState(POS).getBlock());
        ((ConnectorTileEntity) place(level, CablesModule.CONNECTOR)).setMimicBlock(STONE);
        assertEquals(false, breakBlock(level, player));
        assertNull(((ConnectorTileEntity) level.getBlockEntity(POS)).getMimicBlock());
        // Empty because assertDroppedFacadeOfStone removed the earlier drops, so any drop here
        // would come from the creative breaks.
        assertEquals(Map.of(), level.drops);

        // Not server-side: the break goes on, and nothing else happens
        Level client = new Level(Level.OVERWORLD, true);
        place(client, FacadeModule.FACADE);
        assertEquals(true, breakBlock(client, new Player()));
        // On the client the handler does not swap the facade for a cable.
        assertSame(FacadeModule.FACADE, client.getBlockState(POS).getBlock());
    }

    /**
     * Returns whatever block entity the level holds at POS after placing, which callers cast to
     * the type they expect.
     */
    private static Object place(Level level, Block block) {
        level.setBlockAndUpdate(POS, block.defaultBlockState());
        return level.getBlockEntity(POS);
    }

    private static boolean breakBlock(Level level, Player player) {
        // State and block entity are read at each call, so each break sees what the previous one
        // left.
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, POS, level.getBlockState(POS), level.getBlockEntity(POS));
    }

    private void assertDroppedFacadeOfStone() {
        // remove both reads and clears the drops at POS, so the empty-map check below proves
        // nothing dropped elsewhere and later checks start clean.
        ItemStack drop = level.drops.remove(POS).get(0);
        assertSame(FacadeModule.FACADE_ITEM.get(), drop.getItem());
        // assertSame: the facade must carry the very STONE state that was set as the mimic.
        assertSame(STONE, drop.components.get("xnet:mimic"));
        assertEquals(Map.of(), level.drops);
    }
}
