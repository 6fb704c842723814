package com.renlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class MenuTest {

    @Test
    void rOpensMenuOnlyInWorldWithNoOtherScreen() throws Exception {
        Game game = Game.start().openMenu();
        assertNull(game.title(), "before a world is joined");
        game.joined().client.method_1507(new class_437(class_2561.method_43470("Inventory")) {
        });
        game.openMenu();
        assertEquals("Inventory", game.title());
        game.client.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertEquals("RenleVel", game.openMenu().title());
    }

    @Test
    void particlesTabTogglesEachCategoryAndSaves() throws Exception {
        Game game = Game.inMenu();
        game.click("Particles");
        assertEquals(15, game.client.field_1755.children().stream()
                .filter(widget -> widget.method_25369().getString().matches("[✔✖] [A-Z][a-z]+")).count());
        game.click("✖ Fire");
        assertTrue(game.setting("fire").get("enabled").getAsBoolean());
        game.click("✔ Fire");
        assertFalse(game.setting("fire").get("enabled").getAsBoolean());
    }

    @Test
    void colorsTabEditsTheChosenCategory() throws Exception {
        Game game = Game.inMenu();
        game.click("Colors");
        game.widget("Reset hit color");
        game.click("< Hit >");
        game.click("Enabled");
        assertEquals("Enabled: No", game.label("Enabled"));
        assertFalse(game.setting("critical").get("enabled").getAsBoolean());
        game.type("HEX", "00FF00");
        assertEquals(0x00FF00, game.setting("critical").get("color").getAsInt());
        assertEquals(0xFF00FF00, game.client.render().image.getRGB(378, 109), "preview square");

        String[] sliders = {"Intensity", "Amount", "Size", "Duration"};
        float[] halfway = {0.5f, 0.5f, 1.55f, 1.55f};
        for (int i = 0; i < sliders.length; i++) {
            game.click(game.widget(sliders[i]), 0.5);
            assertEquals(halfway[i], game.setting("critical").get(sliders[i].toLowerCase()).getAsFloat(), 1e-4, sliders[i]);
            assertEquals(sliders[i] + ": " + Math.round(halfway[i] * 100) + "%", game.label(sliders[i]));
        }

        List<class_339> swatches = game.client.field_1755.children().stream()
                .filter(widget -> widget.getClass().getSimpleName().equals("ColorSwatchButton")).toList();
        assertEquals(10, swatches.size());
        game.click(swatches.get(1), 0.5);
        assertEquals(0x0000FF, game.setting("critical").get("color").getAsInt());
        assertEquals("0000FF", ((class_342) game.widget("HEX")).method_1882());

        game.click("Reset critical color");
        JsonObject critical = game.setting("critical");
        assertEquals(0xFFFF00, critical.get("color").getAsInt());
        assertTrue(critical.get("enabled").getAsBoolean());
        assertEquals(1f, critical.get("size").getAsFloat());
    }

    @Test
    void hexFieldsIgnoreShortAndNonHexInput() throws Exception {
        Game game = Game.inMenu();
        game.click("Colors");
        game.type("HEX", "12345");
        game.type("HEX", "12345G");
        assertEquals(0xFF0000, game.setting("hit").get("color").getAsInt());
        game.click("Theme");
        for (String field : new String[] {"Button HEX", "HUD HEX"}) {
            game.type(field, "ABC");
            game.type(field, "XYZXYZ");
        }
        assertEquals(0x8E5FD9, game.config().get("buttonColor").getAsInt());
        assertEquals(0x8E5FD9, game.config().get("hudColor").getAsInt());
    }

    @Test
    void performanceTabChoosesProfileAndToggles() throws Exception {
        Game game = Game.inMenu();
        game.click("Performance");
        game.click("Full mega performance");
        assertEquals("FULL_MEGA_PERFORMANCE", game.config().get("performanceProfile").getAsString());
        assertEquals(List.of("renderDistance:6", "entityDistanceScaling:0.5", "graphicsMode:0",
                "renderClouds:\"false\"", "maxFps:90", "ao:false"), game.options());
        assertEquals("RenleVel - Optimization", game.title());
        game.click("< Back");
        game.widget("[ Full mega performance ]");
        game.click("Dynamic performance");
        game.click("Particle culling");
        assertEquals("Dynamic performance: ON", game.label("Dynamic performance"));
        assertTrue(game.config().get("dynamicPerformance").getAsBoolean());
        assertFalse(game.config().get("particleCulling").getAsBoolean());
        game.click("Reset performance");
        JsonObject config = game.config();
        assertEquals("PERFORMANCE", config.get("performanceProfile").getAsString());
        assertFalse(config.get("dynamicPerformance").getAsBoolean());
        assertTrue(config.get("particleCulling").getAsBoolean());
    }

    @Test
    void particleLimitCyclesThroughItsSteps() throws Exception {
        Game game = Game.inMenu();
        game.click("Performance");
        for (int limit : new int[] {1000, 0, 50, 100, 200, 500}) {
            game.click("Particle limit");
            assertEquals(limit, game.config().get("particleLimit").getAsInt());
        }
        game.click("Particle limit");
        game.click("Particle limit");
        assertEquals("Particle limit: Sin limite", game.label("Particle limit"));

        Game unlisted = Game.start("{\"particleLimit\": 300}").joined().openMenu();
        unlisted.click("Performance");
        unlisted.click("Particle limit");
        assertEquals(100, unlisted.config().get("particleLimit").getAsInt());
    }

    @Test
    void performanceTabShowsFpsParticleCountAndProfile() throws Exception {
        Game game = Game.inMenu();
        game.click("Performance");
        game.client.setFps(77);
        for (int i = 0; i < 3; i++) {
            game.spawn(class_2398.field_11209, 1, 64, 1);
        }
        game.client.tick();
        assertTrue(game.texts().contains("FPS: 77   Particulas/tick: 3   Perfil: Performance"));
        game.click("General");
        game.click("FPS info");
        game.click("Performance");
        assertTrue(game.texts().stream().noneMatch(text -> text.startsWith("FPS:")));
    }

    @Test
    void themeTabSetsButtonAndHudColoursAndButtonsDrawInIt() throws Exception {
        Game game = Game.inMenu();
        game.click("Theme");
        game.type("Button HEX", "00FF00");
        game.click(game.widget("Button opacity"), 1);
        game.type("HUD HEX", "FF0000");
        game.click(game.widget("HUD opacity"), 0);
        JsonObject config = game.config();
        assertEquals(0x00FF00, config.get("buttonColor").getAsInt());
        assertEquals(1f, config.get("buttonAlpha").getAsFloat());
        assertEquals(0xFF0000, config.get("hudColor").getAsInt());
        assertEquals(0.1f, config.get("hudAlpha").getAsFloat(), 1e-6);
        class_339 save = game.widget("Save");
        assertEquals(0xFF00FF00, game.client.render().image.getRGB(save.method_46426() + 3, save.method_46427() + 3));
        game.click("Reset theme");
        assertEquals(0x8E5FD9, game.config().get("buttonColor").getAsInt());
        assertEquals(0.55f, game.config().get("hudAlpha").getAsFloat());
    }

    @Test
    void generalTabTogglesAndResetsAll() throws Exception {
        Game game = Game.inMenu();
        game.click("General");
        game.click("Enable mod");
        game.click("Show HUD");
        game.click("FPS info");
        assertEquals("Enable mod: OFF", game.label("Enable mod"));
        JsonObject config = game.config();
        assertFalse(config.get("modEnabled").getAsBoolean());
        assertFalse(config.get("showProfileHud").getAsBoolean());
        assertFalse(config.get("showFpsInfoInMenu").getAsBoolean());
        game.click("Reset");
        assertTrue(game.config().get("modEnabled").getAsBoolean());
        assertTrue(game.config().get("showProfileHud").getAsBoolean());
    }

    @Test
    void saveStoresConfigAndReturnsToWhereItWasOpened() throws Exception {
        Game game = Game.inMenu();
        Path file = game.dir.resolve("config/renlevel.json");
        Files.delete(file);
        game.click("Save");
        assertNull(game.title());
        assertTrue(Files.exists(file));
    }

    @Test
    void optimizationScreenEditsAndAppliesVideoSettings() throws Exception {
        Game game = Game.inMenu();
        game.click("Performance");
        game.click("Quality");
        assertEquals("Preset: Quality", game.label("Preset"));
        game.click("Preset");
        assertEquals("View distance: 10 chunks", game.label("View distance"));
        assertEquals("Clouds: Fast", game.label("Clouds"));
        game.click(game.widget("View distance"), 1);
        game.click(game.widget("Entity distance"), 1);
        assertEquals("Entity distance: 500%", game.label("Entity distance"));
        game.click(game.widget("Entity distance"), 0);
        assertEquals("Entity distance: 50%", game.label("Entity distance"));
        game.click(game.widget("Max FPS"), 0);
        assertEquals("Max FPS: 10", game.label("Max FPS"));
        game.click("Graphics");
        game.click("Clouds");
        game.click("Clouds");
        game.click("Smooth lighting");
        assertEquals("Clouds: Off", game.label("Clouds"));
        game.click("Apply now");
        assertEquals(List.of("renderDistance:32", "entityDistanceScaling:0.5", "graphicsMode:1",
                "renderClouds:\"false\"", "maxFps:10", "ao:false"), game.options());
        game.click("< Back");
        assertEquals("RenleVel", game.title());
    }
}
