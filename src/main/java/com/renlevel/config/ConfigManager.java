/*
 * Keeps one lazily loaded RenleVelConfig for the client and stores it as pretty-printed JSON in
 * renlevel.json under the Fabric config directory. get() loads on first use and then returns the
 * same object, so edits made through it are what save() writes. load() merges the file's particle
 * categories over the constructor defaults, and writes a fresh default file when the file is
 * missing, empty or unreadable.
 */
package com.renlevel.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Loads/saves the config JSON. Missing fields fall back to current defaults via
 * Gson + field initializers, so older config files keep working when new particle
 * categories are added.
 */
public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("renlevel.json");

    private static RenleVelConfig instance;

    private ConfigManager() {
    }

    public static RenleVelConfig get() {
        // Only the first call reads from disk; calling load() directly later returns a new object
        // and leaves this cached one in place.
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    public static RenleVelConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
                RenleVelConfig loaded = GSON.fromJson(reader, RenleVelConfig.class);
                // Gson returns null for an empty file, which falls through to the default path
                // below.
                if (loaded != null) {
                    // Fill any particle categories that are missing from the file.
                    RenleVelConfig defaults = new RenleVelConfig();
                    // File entries override same-named defaults, categories absent from the file
                    // keep their defaults, and names only in the file are kept after the built-in
                    // ones.
                    defaults.particleSettings.putAll(loaded.particleSettings);
                    loaded.particleSettings = defaults.particleSettings;
                    return loaded;
                }
            } catch (IOException | RuntimeException exception) {
                // Corrupt file: fall through and regenerate defaults.
                System.err.println("[RenleVel] Failed to read config, using defaults: " + exception);
            }
        }

        // Reached for a missing, empty or unreadable file; saving here overwrites such a file with
        // defaults.
        RenleVelConfig fresh = new RenleVelConfig();
        save(fresh);
        return fresh;
    }

    public static void save() {
        save(get());
    }

    public static void save(RenleVelConfig config) {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException exception) {
            // A failed write is only logged, and the in-memory config is unchanged.
            System.err.println("[RenleVel] Failed to save config: " + exception);
        }
    }
}
