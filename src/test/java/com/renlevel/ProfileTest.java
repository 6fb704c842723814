package com.renlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ProfileTest {
    private static final String CHANGED = "Performance profile changed: ";

    /** Binds the cycle key to P, as the player does in Controls, and presses it once. */
    private static void cycle(Game game) {
        for (class_304 binding : KeyBindingHelper.BINDINGS) {
            if (binding.translationKey.equals("key.renlevel.cycle_profile")) {
                binding.setKey(GLFW.GLFW_KEY_P);
            }
        }
        game.client.pressKey(GLFW.GLFW_KEY_P);
        game.client.tick();
    }

    private static String profile(Game game) throws Exception {
        return game.config().get("performanceProfile").getAsString();
    }

    /** The HUD box's pixel left of the text: its colour and alpha. */
    private static int hudPixel(Game game) {
        return game.client.render().image.getRGB(4, 6);
    }

    @Test
    void cycleKeyMovesToNextProfileShowsHudAndSaves() throws Exception {
        Game game = Game.start().joined();
        cycle(game);
        assertEquals("FULL_MEGA_PERFORMANCE", profile(game));
        assertTrue(game.texts().contains(CHANGED + "Full mega performance"));
        cycle(game);
        assertEquals("QUALITY", profile(game));
        cycle(game);
        assertEquals("PERFORMANCE", profile(game));
        assertFalse(Files.exists(game.dir.resolve("options.txt")), "video settings untouched");
        assertEquals(12, game.client.field_1690.method_42503().method_41753());
    }

    @Test
    void dynamicPerformanceAppliesProfileForMeasuredFps() throws Exception {
        Game game = Game.start("{\"dynamicPerformance\": true}").joined();
        game.client.setFps(100);
        game.client.tick();
        assertEquals("QUALITY", profile(game));
        assertEquals(List.of("renderDistance:16", "entityDistanceScaling:1.0", "graphicsMode:1",
                "renderClouds:\"true\"", "maxFps:260", "ao:true"), game.options());
        assertTrue(game.texts().contains(CHANGED + "Quality"));
    }

    @Test
    void fpsBandsPickProfilesAndSameBandDoesNothing() throws Exception {
        Game game = Game.start("{\"dynamicPerformance\": true}").joined();
        game.client.setFps(60);
        game.client.tick();
        assertFalse(Files.exists(game.dir.resolve("options.txt")), "band of the current profile");
        int[] fps = {15, 61, 30, 31};
        String[] expected = {"FULL_MEGA_PERFORMANCE", "QUALITY", "FULL_MEGA_PERFORMANCE", "PERFORMANCE"};
        for (int i = 0; i < fps.length; i++) {
            game.client.setFps(fps[i]);
            game.client.tick();
            assertEquals(expected[i], profile(game), fps[i] + " FPS");
        }
        game.client.setFps(61);
        game.client.tick();
        cycle(game);
        game.client.tick();
        assertEquals("PERFORMANCE", profile(game), "a profile chosen by hand stays in the same band");

        Game off = Game.start().joined();
        off.client.setFps(100);
        off.client.tick();
        assertEquals("PERFORMANCE", profile(off), "dynamic mode off");
    }

    @Test
    void hudDrawsInThemeThenFadesAndExpires() throws Exception {
        Game game = Game.start().joined();
        cycle(game);
        assertEquals((int) (0.55f * 255) << 24 | 0x8E5FD9, hudPixel(game));
        Thread.sleep(2100);
        int alpha = hudPixel(game) >>> 24;
        assertTrue(alpha > 0 && alpha < 140, "fading: " + alpha);
        Thread.sleep(500);
        assertEquals(0, hudPixel(game));
        assertTrue(game.texts().isEmpty());
    }

    @Test
    void hudDrawsNothingWhileSwitchedOff() throws Exception {
        Game game = Game.start("{\"showProfileHud\": false}").joined();
        cycle(game);
        assertEquals("FULL_MEGA_PERFORMANCE", profile(game));
        assertEquals(0, hudPixel(game));
        assertTrue(game.texts().isEmpty());
    }
}
