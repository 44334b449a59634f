/*
 * Runs a one-time set of client render and integration checks and hands the outcome to
 * PortVerifyHalt. register adds a tick listener only when the system property is set. tick waits
 * for a ready client and then runs everything once, guarded by the static done flag. run passes
 * one shared problem list to each check, counts the checks, logs each problem and records the
 * result under the key "xnet:client-startup". Each model check stops at its first failure, so it
 * adds at most one problem per block.
 */
package mcjty.xnet.fabric.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mcjty.lib.compat.CompatIntegration;
import mcjty.lib.fabric.PortVerifyHalt;
import mcjty.lib.fabric.client.event.ModelEvent;
import mcjty.lib.fabric.client.model.DynamicModels;
import mcjty.lib.fabric.client.model.data.ModelData;
import mcjty.lib.fabric.client.model.obj.ObjLoader;
import mcjty.xnet.modules.cables.CableColor;
import mcjty.xnet.modules.cables.ConnectorType;
import mcjty.xnet.modules.cables.blocks.GenericCableBlock;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1087;
import net.minecraft.class_1092;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_7923;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Port-verification checks for the client half of startup: cable and OBJ models, the facade colour
 * handler and the Jade integration. They run once, on the first client tick where no overlay is
 * shown and the model manager exists, and their result is handed to {@link PortVerifyHalt}.
 *
 * <p>Enable with {@code -Dxnet.verifyPort}.
 */
@Environment(EnvType.CLIENT)
public final class ClientPortVerification {

    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Boolean.getBoolean is true only when this property equals "true", ignoring case, so an
     * absent or other value leaves every check off.
     */
    private static final String PROPERTY = "xnet.verifyPort";
    /**
     * Each path is looked up under the "xnet" namespace and counts as one check, as does each
     * entry of the OBJ list below.
     */
    private static final String[] CABLE_LOADER_BLOCKS = {"netcable", "connector", "advanced_connector", "facade"};
    private static final String[] OBJ_LOADER_BLOCKS = {"antenna", "antenna_base", "antenna_dish"};

    /**
     * Only tick reads or writes this flag, so the checks run at most once per client session even
     * if several listeners were registered.
     */
    private static boolean done = false;

    private ClientPortVerification() {}

    /**
     * A flag given as -Dxnet.verifyPort with no value is the empty string, not "true", so it does
     * not enable the checks.
     */
    public static boolean enabled() {
        return Boolean.getBoolean(PROPERTY);
    }

    /**
     * When disabled, nothing is registered, so the verification adds no per-tick cost at all.
     */
    public static void register() {
        if (!enabled()) {
            return;
        }
        ClientTickEvents.END_CLIENT_TICK.register(ClientPortVerification::tick);
    }

    private static void tick(class_310 minecraft) {
        if (done || minecraft.method_18506() != null || minecraft.method_1554() == null) {
            // Wait until no overlay is shown and the model manager exists.
            return;
        }
        // Set before run so that an exception thrown inside run does not trigger a retry on every
        // later tick.
        done = true;
        run(minecraft);
    }

    private static void run(class_310 minecraft) {
        List<String> problems = new ArrayList<>();
        // Counts checks attempted, not passed: 4 cable paths, 3 OBJ paths, the facade colour check
        // and the Jade check give 9.
        int checks = 0;
        class_1092 models = minecraft.method_1554();
        // Fetched once and compared by identity in every model check, so it must be the same
        // instance the block model lookup returns on failure.
        class_1087 missing = models.method_4744();

        for (String path : CABLE_LOADER_BLOCKS) {
            checks++;
            checkCableLoaderBlock(minecraft, missing, path, problems);
        }
        for (String path : OBJ_LOADER_BLOCKS) {
            checks++;
            checkObjLoaderBlock(minecraft, missing, path, problems);
        }

        checks++;
        checkFacadeColorHandler(problems);

        checks++;
        checkJadeIntegration(problems);

        LOGGER.info("[port-verify/client] {} check(s) run, {} problem(s)", checks, problems.size());
        for (String problem : problems) {
            LOGGER.error("[port-verify/client] PROBLEM: {}", problem);
        }
        if (problems.isEmpty()) {
            LOGGER.info("[port-verify/client] OK");
        }
        // Called even when the list is empty, so a clean run is recorded as well as a failing one.
        PortVerifyHalt.record("xnet:client-startup", checks, problems);
    }

    /**
     * Failures are tested in a fixed order: unregistered block, missing model, vanilla-adapter
     * model, then zero quads. The first failure adds a problem and returns.
     */
    private static void checkCableLoaderBlock(class_310 minecraft, class_1087 missing, String path,
                                              List<String> problems) {
        class_2248 block = block(path).orElse(null);
        if (block == null) {
            problems.add("block xnet:" + path + " is not registered, so its model could not be checked at all. "
                    + "Either the block id changed (update this list) or registration silently dropped it.");
            return;
        }
        class_2680 state = block.method_9564();
        class_1087 model = minecraft.method_1541().method_3349(state);
        // This identity test must come before the adapter test below. A block whose model failed
        // in this way would otherwise be reported with the less specific adapter message.
        if (model == missing) {
            problems.add("xnet:" + path + " baked to the MISSING model. xnet:cableloader did not run, so every cable "
                    + "and connector in the mod renders as the black-and-magenta cube (catalog B14). Look at "
                    + "McJtyLib's CustomModelLoadingPlugin: Fabric has no 'loader' key, so an unsubstituted model "
                    + "silently falls back.");
            return;
        }
        // Only models that report false here reach the quad count, because only those are asked
        // for dynamic geometry.
        if (((FabricBakedModel) model).isVanillaAdapter()) {
            problems.add("xnet:" + path + " baked to " + model.getClass().getName() + ", which reports "
                    + "isVanillaAdapter() == true. FRAPI will take the vanilla path and never call "
                    + "emitBlockQuads, so the dynamic geometry is never asked for. TWO causes give this "
                    + "exact message and they have different fixes: (a) the model loading plugin ran but "
                    + "produced a vanilla model, or (b) THE BLOCKSTATE NAMES A MODEL THAT DOES NOT RESOLVE, "
                    + "in which case vanilla substituted its missing model - which is itself a plain "
                    + "SimpleBakedModel and a vanilla adapter, so it lands here rather than in the identity "
                    + "check above. Read assets/xnet/blockstates/" + path + ".json FIRST; a typo there is the "
                    + "cheaper explanation and the one a log will not tell you about.");
            return;
        }

        // A fixed seed makes the counts repeatable between runs. Both counts share this one
        // generator, so the second count draws from an advanced state.
        class_5819 rand = class_5819.method_43049(42L);
        int defaultQuads = quadCount(model, state, rand);
        int connectedQuads = quadCount(model, allSidesCable(state), rand);
        // The check passes if either state yields quads. For example, 0 unconnected and 48 fully
        // connected quads passes, and both counts are logged below.
        if (defaultQuads == 0 && connectedQuads == 0) {
            problems.add("xnet:" + path + " baked to " + model.getClass().getName() + " but emitted ZERO quads for "
                    + "both its default state and a fully connected one. The block is invisible, not mis-textured.");
            return;
        }
        LOGGER.info("[port-verify/client] xnet:{} -> {} ({} quads unconnected, {} fully connected)",
                path, model.getClass().getSimpleName(), defaultQuads, connectedQuads);
    }

    private static void checkObjLoaderBlock(class_310 minecraft, class_1087 missing, String path,
                                            List<String> problems) {
        class_2248 block = block(path).orElse(null);
        if (block == null) {
            problems.add("block xnet:" + path + " is not registered, so its OBJ model could not be checked.");
            return;
        }
        class_2680 state = block.method_9564();
        class_1087 model = minecraft.method_1541().method_3349(state);

        // Without a registered OBJ loader the model bakes to its parent cube rather than to the
        // missing model, so the loader is checked before the identity check.
        boolean objLoaderRegistered = ModelEvent.RegisterGeometryLoaders.loaders().containsKey(ObjLoader.ID);
        // The loader lookup comes before the identity test because a missing loader yields a plain
        // cube, not the missing model, and the identity test would pass it.
        if (!objLoaderRegistered) {
            problems.add("no geometry loader is registered for " + ObjLoader.ID + ", so xnet:" + path
                    + " bakes its parent (block/cube) instead of its OBJ mesh and renders as a PLAIN CUBE - not "
                    + "as a missing model, which is why this is easy to miss. Check that McJtyLib's "
                    + "ObjLoader.register() is still called from onInitializeClient.");
            return;
        }
        if (model == missing) {
            problems.add("xnet:" + path + " baked to the MISSING MODEL even though an OBJ loader is registered.");
            return;
        }

        class_5819 rand = class_5819.method_43049(42L);
        // The null side asks for the unculled list. The loop adds the six per-face lists, so total
        // is the sum of seven lists.
        List<class_777> quads = model.method_4707(state, null, rand);
        int total = quads.size();
        for (class_2350 direction : class_2350.values()) {
            total += model.method_4707(state, direction, rand).size();
        }
        if (total == 0) {
            problems.add("xnet:" + path + " baked to " + model.getClass().getName() + " but emitted ZERO quads "
                    + "across the unculled list and all six cull faces. The antenna is invisible, not mis-shaped.");
            return;
        }
        LOGGER.info("[port-verify/client] xnet:{} -> {} ({} OBJ quads)", path, model.getClass().getSimpleName(), total);
    }

    private static void checkFacadeColorHandler(List<String> problems) {
        class_2248 facade = block("facade").orElse(null);
        if (facade == null) {
            problems.add("block xnet:facade is not registered, so its colour handler could not be checked.");
            return;
        }
        // A null result means no provider was registered for this block. A registered provider
        // passes without being called.
        if (ColorProviderRegistry.BLOCK.get(facade) == null) {
            problems.add("no block colour handler is registered for xnet:facade. Facades of grass, leaves or water "
                    + "will render grey-white instead of tinted, with nothing in any log. Check that "
                    + "RegisterColorHandlersEvent.Block is POSTED - the bus dispatches by exact class, so posting "
                    + "the base event reaches no listener.");
        }
    }

    /**
     * Counts only the side-independent quads, using a null side and ModelData.EMPTY, unlike the
     * OBJ check, which also adds the per-face lists.
     */
    private static int quadCount(class_1087 model, class_2680 state, class_5819 rand) {
        List<class_777> quads = DynamicModels.getQuads(model, state, null, rand, ModelData.EMPTY, null);
        return quads.size();
    }

    /**
     * Builds the fully connected state the cable check compares with the default state. All six
     * direction properties become CABLE and the colour is fixed to BLUE, so the result does not
     * depend on the default colour.
     */
    private static class_2680 allSidesCable(class_2680 state) {
        return state
                .method_11657(GenericCableBlock.NORTH, ConnectorType.CABLE)
                .method_11657(GenericCableBlock.SOUTH, ConnectorType.CABLE)
                .method_11657(GenericCableBlock.WEST, ConnectorType.CABLE)
                .method_11657(GenericCableBlock.EAST, ConnectorType.CABLE)
                .method_11657(GenericCableBlock.UP, ConnectorType.CABLE)
                .method_11657(GenericCableBlock.DOWN, ConnectorType.CABLE)
                .method_11657(GenericCableBlock.COLOR, CableColor.BLUE);
    }

    /**
     * Returns an empty Optional when no block has id xnet:path; the callers turn that into null
     * and report it as unregistered.
     */
    private static Optional<class_2248> block(String path) {
        return class_7923.field_41175.method_17966(new class_2960("xnet", path));
    }

    /**
     * When Jade is installed, checks that XNet's Jade plugin registered. A missing plugin leaves the
     * overlay empty without any log output, so the check asserts on the registration itself.
     */
    private static void checkJadeIntegration(List<String> problems) {
        // Missing Jade is not a problem and adds nothing to the list, but run has already counted
        // this as a check.
        if (!FabricLoader.getInstance().isModLoaded("jade")) {
            LOGGER.info("[port-verify/client] Jade is not installed - XNet's cable overlay not assertable here.");
            return;
        }
        // Any count above zero passes. Only zero registrations for the ("jade", "xnet") pair is
        // reported.
        if (CompatIntegration.registered("jade", "xnet") == 0) {
            problems.add("Jade IS installed and XNet's Jade plugin never ran. Every cable, connector and facade "
                    + "shows an EMPTY Jade tooltip - no network id, no consumer id, no connector name - with "
                    + "nothing in any log. Check that fabric.mod.json still has a \"jade\" entrypoint naming "
                    + "mcjty.xnet.compat.XNetJadePlugin.");
            return;
        }
        LOGGER.info("[port-verify/client] XNet Jade integration registered");
    }
}
