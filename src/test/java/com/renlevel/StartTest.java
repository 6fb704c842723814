package com.renlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StartTest {

    @Test
    void modStartWritesDefaultConfigAndLogs() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        Game game;
        try {
            game = Game.start();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("RenleVel cargado correctamente."));
        JsonObject config = game.config();
        assertTrue(config.get("modEnabled").getAsBoolean());
        assertEquals("PERFORMANCE", config.get("performanceProfile").getAsString());
        assertEquals(15, config.getAsJsonObject("particleSettings").size());
    }

    @Test
    void clientStartRegistersTranslatedKeys() throws Exception {
        Game.start();
        Map<String, class_304> bindings = KeyBindingHelper.BINDINGS.stream()
                .collect(Collectors.toMap(binding -> binding.translationKey, binding -> binding));
        assertEquals(GLFW.GLFW_KEY_R, bindings.get("key.renlevel.open_menu").getKey());
        assertEquals(GLFW.GLFW_KEY_UNKNOWN, bindings.get("key.renlevel.cycle_profile").getKey());
        for (class_304 binding : bindings.values()) {
            assertFalse(class_2561.method_43471(binding.translationKey).getString().startsWith("key."));
            assertFalse(class_2561.method_43471(binding.category).getString().startsWith("key."));
        }
    }

    @Test
    void configFileMergesMissingCategoriesAndKeepsUnknownKeys() throws Exception {
        Game game = Game.start("{\"modEnabled\": true, \"particleSettings\": {"
                + "\"hit\": {\"enabled\": true, \"color\": 255}, \"custom\": {\"color\": 1}}}").joined();
        assertEquals(1f, game.spawn(class_2398.field_11209, 1, 64, 1).blue);
        assertEquals(0f, game.spawn(class_2398.field_11205, 1, 64, 1).blue, "critical falls back to yellow");
        game.openMenu().click("Save");
        JsonObject settings = game.config().getAsJsonObject("particleSettings");
        assertEquals(16, settings.size());
        assertEquals(1, settings.getAsJsonObject("custom").get("color").getAsInt());
        assertEquals(255, settings.getAsJsonObject("hit").get("color").getAsInt());
    }

    @Test
    void emptyCorruptOrNullMapConfigIsReplacedByDefaults() throws Exception {
        for (String text : new String[] {"", "{not json", "{\"modEnabled\": false, \"particleSettings\": null}"}) {
            Game game = Game.start(text).joined();
            assertTrue(game.config().get("modEnabled").getAsBoolean(), text);
            assertEquals(15, game.config().getAsJsonObject("particleSettings").size(), text);
            assertNull(game.spawn(class_2398.field_11240, 1, 64, 1), "fire is off by default: " + text);
            assertNotNull(game.spawn(class_2398.field_11209, 1, 64, 1));
        }
    }
}
