package com.renlevel;

import static org.junit.jupiter.api.Assertions.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_2396;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_703;

import org.lwjgl.glfw.GLFW;

/** A game started through the loader stand-in in its own directory under target/, played as a player would. */
final class Game {
    final Path dir;
    final class_310 client;

    private Game(Path dir) throws Exception {
        this.dir = dir;
        this.client = Launcher.launch(dir);
    }

    static Game start() throws Exception {
        return start(null);
    }

    /** Starts a game whose config file holds the given text (none when null). */
    static Game start(String configText) throws Exception {
        Path dir = Files.createTempDirectory(Files.createDirectories(Path.of("target", "games")), "game");
        if (configText != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/renlevel.json"), configText);
        }
        return new Game(dir);
    }

    /** Joins a world with the camera at (0, 64, 0). */
    Game joined() {
        client.joinWorld(0, 64, 0);
        return this;
    }

    /** Starts a game, joins a world and opens the mod's menu with R. */
    static Game inMenu() throws Exception {
        return start().joined().openMenu();
    }

    Game openMenu() {
        client.pressKey(GLFW.GLFW_KEY_R);
        client.tick();
        return this;
    }

    JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve("config/renlevel.json"))).getAsJsonObject();
    }

    JsonObject setting(String key) throws IOException {
        return config().getAsJsonObject("particleSettings").getAsJsonObject(key);
    }

    List<String> options() throws IOException {
        return Files.readAllLines(dir.resolve("options.txt"));
    }

    String title() {
        return client.field_1755 == null ? null : client.field_1755.field_22785.getString();
    }

    /** The open screen's widget whose label is the given one, or starts with it and a colon. */
    class_339 widget(String label) {
        for (class_339 widget : client.field_1755.children()) {
            String text = widget.method_25369().getString();
            if (text.equals(label) || text.startsWith(label + ":")) {
                return widget;
            }
        }
        return fail("no widget labelled " + label + " on " + title());
    }

    String label(String label) {
        return widget(label).method_25369().getString();
    }

    void click(String label) {
        click(widget(label), 0.5);
    }

    /** Clicks a widget at the given fraction of its width (for a slider, that value). */
    void click(class_339 widget, double fraction) {
        client.click((int) Math.round(widget.method_46426() + 4 + fraction * (widget.field_22758 - 8)),
                widget.method_46427() + widget.field_22759 / 2);
    }

    /** Clicks a text field, clears it and types the text. */
    void type(String field, String text) {
        click(field);
        for (int i = 0; i < 6; i++) {
            client.pressKey(GLFW.GLFW_KEY_BACKSPACE);
        }
        client.type(text);
    }

    class_703 spawn(class_2396<?> type, double x, double y, double z) {
        return client.particleManager.method_3056(type, x, y, z, 0, 0, 0);
    }

    /** The texts that one frame draws. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        client.render(new class_332(class_310.WIDTH, class_310.HEIGHT) {
            @Override
            public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
                texts.add(text);
                return super.method_51433(renderer, text, x, y, color, shadow);
            }
        });
        return texts;
    }
}
