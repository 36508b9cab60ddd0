/*
 * Runs the mod against a local HTTP server that serves a fixed player list, then checks the loaded
 * tier data, the menu key, the menu screen and the name tag handler. The server starts once for
 * the whole class, and its URL reaches the mod through the axistiertagger.api system property,
 * which is set before onInitialize. The chosen mode is static state shared by every test, so it is
 * set back to HIGHEST after each one.
 */
package com.dralania.tiertagger;

import static org.junit.jupiter.api.Assertions.*;

import com.dralania.tiertagger.gui.TierTaggerScreen;
import com.dralania.tiertagger.mixin.EntityRendererMixin;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class AxisTierTaggerTest {
    // The nameless and listless players come first: a crash on them would stop the load before Steve.
    private static final String PLAYERS = """
            [{"gamemodes": [{"gamemode": "Mace", "tier": "HT1"}]},
             {"minecraftIgn": "NoModes"},
             {"minecraftIgn": "Herobrine", "gamemodes": [{"gamemode": "Mace", "tier": "Unranked"}]},
             {"minecraftIgn": "Steve", "gamemodes": [{"gamemode": "Vanilla", "tier": "LT3"}, {"gamemode": "Mace", "tier": "HT2"},
               {"gamemode": "Sword", "tier": "HT2"}, {"gamemode": "UHC", "tier": "unranked"}, {"gamemode": "Spearmace"}]}]""";
    /**
     * Shared by all tests: created in the before-all hook and stopped in the after-all hook.
     */
    private static HttpServer server;

    @BeforeAll
    static void loadFromLocalApi() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request under this path prefix gets the same JSON body, whatever its method or
        // query.
        server.createContext("/api/tiers", exchange -> {
            byte[] body = PLAYERS.getBytes(StandardCharsets.UTF_8);
            // The exact byte count is sent as the content length, so the reader knows where the
            // body ends.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Must be set before onInitialize, because that call is what starts the load from this
        // URL.
        System.setProperty("axistiertagger.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/tiers");
        new AxisTierTagger().onInitialize();
        // Loading may still be running after onInitialize returns, so this polls up to 100 times
        // at 100 ms, about ten seconds, for Steve, who is last in the list. On a timeout the loop
        // just ends, and the tests then fail on their asserts.
        for (int i = 0; i < 100 && TierData.get("steve") == null; i++) Thread.sleep(100);
    }

    @AfterAll
    static void stopApi() {
        server.stop(0);
    }

    @AfterEach
    void resetMode() {
        // Without this reset, a test that changes the mode would change what the following tests
        // see.
        TaggerConfig.setMode(TaggerConfig.Mode.HIGHEST);
    }

    @Test
    void loadingKeepsRankedPlayersUnderLowercaseKeys() {
        // Player lookup ignores case, but gamemode keys are matched exactly in lowercase. Unranked
        // and tierless entries are dropped, and a player left with no ranked entry is not stored
        // at all.
        TierData.Entry steve = TierData.get("sTEVE");
        assertNotNull(steve);
        assertEquals("HT2", steve.tierFor("mace"));
        assertNull(steve.tierFor("Mace"));
        assertNull(steve.tierFor("uhc"));
        assertNull(steve.tierFor("spearmace"));
        assertNull(TierData.get("NoModes"));
        assertNull(TierData.get("Herobrine"));
    }

    @Test
    void keyOpensOneMenuAndKeepsAnOpenOne() {
        // Registers, in the static stub lists, the binding that H presses and the tick callback
        // that reads it. Only this test does so, which keeps them from being registered twice.
        new AxisTierTaggerClient().onInitializeClient();
        class_310 client = new class_310();
        // Three presses are queued before a single tick, so one tick must open exactly one menu.
        for (int i = 0; i < 3; i++) KeyBindingHelper.press(GLFW.GLFW_KEY_H);
        ClientTickEvents.END_CLIENT_TICK.fire(client);
        assertInstanceOf(TierTaggerScreen.class, client.field_1755);

        // Closing the menu and ticking again shows whether any of the three presses was left over.
        client.method_1507(null);
        ClientTickEvents.END_CLIENT_TICK.fire(client);
        assertNull(client.field_1755, "every press is drained in the tick it was queued for");

        // With a menu already open, pressing H must leave that same instance in place rather than
        // replace it.
        class_437 open = new TierTaggerScreen();
        client.method_1507(open);
        KeyBindingHelper.press(GLFW.GLFW_KEY_H);
        ClientTickEvents.END_CLIENT_TICK.fire(client);
        assertSame(open, client.field_1755);
    }

    @Test
    void menuPicksTheShownModeAndCloses() {
        class_310 client = new class_310();
        client.method_1507(new TierTaggerScreen());
        // The current mode is marked with "> ". This order fixes the indexes used below: Mace is
        // at 4 and Done is at 7.
        assertEquals(List.of("> Highest Tier", "Vanilla", "Uhc", "Sword", "Mace", "DiamondSMP", "Spear Mace", "Done"), labels(client));
        // The stub screen returns true here, so false means the mod's screen overrides it.
        assertFalse(client.field_1755.method_25421());
        // The stub draw context prints to standard output. Output is captured only around the
        // render call and restored even if rendering throws.
        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        System.setOut(new PrintStream(drawn, true, StandardCharsets.UTF_8));
        try {
            client.field_1755.method_25394(new class_332(), 0, 0, 0);
        } finally {
            System.setOut(out);
        }
        // The stub prints text only when its colour has a nonzero alpha byte, so this line is
        // present only when the title colour is opaque.
        assertTrue(drawn.toString(StandardCharsets.UTF_8).contains("text \"Axis Tier Tagger\""), "the title is drawn opaque");

        // Pressing Mace sets the mode and relabels the buttons, which moves the marker from index
        // 0 to index 4.
        client.field_1755.buttons.get(4).press();
        assertEquals(TaggerConfig.Mode.MACE, TaggerConfig.getMode());
        assertEquals(List.of("Highest Tier", "> Mace"), List.of(labels(client).get(0), labels(client).get(4)));

        client.field_1755.buttons.get(7).press();
        assertNull(client.field_1755);
    }

    /**
     * Each case calls the mixin handler directly, as the name tag path would after method_62426
     * returns.
     */
    @Test
    void nameTagShowsTheChosenTier() throws Exception {
        class_5250 tag = (class_5250) nameTag(new class_1657(class_2561.method_43470("Steve")));
        assertEquals("Steve \uE703 HT2", tag.getString(), "HT2 ties in sword and mace: sword comes first");
        // Sibling indexes count the pieces appended to the returned text, not that text itself.
        assertEquals(new class_11719.class_11721(class_2960.method_60655("axistiertagger", "default")), style(tag, 2).font());
        assertEquals(AxisTierTagger.colorFor("HT2"), style(tag, 4).color());
        assertTrue(style(tag, 4).bold());

        // Vanilla mode shows Steve's Vanilla tier, LT3, even though his HT2 ranks higher.
        TaggerConfig.setMode(TaggerConfig.Mode.VANILLA);
        assertEquals("Steve \uE701 LT3", nameTag(new class_1657(class_2561.method_43470("Steve"))).getString());

        class_1297 notAPlayer = new class_1297(class_2561.method_43470("Steve"));
        class_1657 unranked = new class_1657(class_2561.method_43470("Herobrine"));
        TaggerConfig.setMode(TaggerConfig.Mode.HIGHEST);
        // The unchanged name object itself comes back, not a copy, both for a non-player and for a
        // player with no ranked entry.
        assertSame(notAPlayer.method_5477(), nameTag(notAPlayer));
        assertSame(unranked.method_5477(), nameTag(unranked));

        class_1657 steve = new class_1657(class_2561.method_43470("Steve"));
        // Steve's UHC entry was unranked and so was dropped at load.
        TaggerConfig.setMode(TaggerConfig.Mode.UHC);
        assertSame(steve.method_5477(), nameTag(steve), "no fallback to other gamemodes");
    }

    private static List<String> labels(class_310 client) {
        // Labels come back in the order the screen added its buttons.
        return client.field_1755.buttons.stream().map(button -> button.label.getString()).toList();
    }

    private static class_2583 style(class_5250 tag, int piece) {
        // The cast to the stub's mutable text reaches the piece's style; any other text type would
        // throw here.
        return ((class_5250) tag.siblings.get(piece)).style;
    }

    private static class_2561 nameTag(class_1297 entity) throws Exception {
        // The handler is not public, so it is found by name and made accessible. It then runs on a
        // bare anonymous subclass of the mixin, with the stub renderer's plain name as the value
        // to modify.
        Method handler = EntityRendererMixin.class.getDeclaredMethod("axistiertagger$addTier", class_2561.class, class_1297.class);
        handler.setAccessible(true);
        return (class_2561) handler.invoke(new EntityRendererMixin() {
        }, new class_897().method_62426(entity), entity);
    }
}
