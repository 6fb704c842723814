/*
 * Holds the mod's saved settings as public fields that Gson reads and writes directly, with the
 * field initializers and the constructor as the only source of defaults. The constructor fills
 * particleSettings with fifteen categories in a fixed order and leaves only hit, critical and
 * sweep enabled. Each reset method builds a throwaway default instance and copies selected fields
 * back from it.
 */
package com.renlevel.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * All persisted mod settings.
 */
public class RenleVelConfig {
    // --- Mod / visibility ---
    public boolean modEnabled = true;
    public boolean showProfileHud = true;
    public boolean showFpsInfoInMenu = true;

    // --- Button / HUD theme ---
    public int buttonColor = 0x8E5FD9;
    public float buttonAlpha = 0.55f;
    public int hudColor = 0x8E5FD9;
    public float hudAlpha = 0.55f;

    // --- Performance ---
    public PerformanceProfile performanceProfile = PerformanceProfile.PERFORMANCE;
    public boolean dynamicPerformance = false;
    /** Particle spawn budget limit. */
    public int particleLimit = 500;
    public boolean particleCulling = true;

    /**
     * Stored as plain ints; nothing in this class keeps high > mid > low > critical.
     */
    public int dynamicHighFpsThreshold = 120;
    public int dynamicMidFpsThreshold = 60;
    public int dynamicLowFpsThreshold = 30;
    public int dynamicCriticalFpsThreshold = 15;

    // --- Particle colors / enable flags ---
    public Map<String, ParticleColorSetting> particleSettings = new LinkedHashMap<>();

    public RenleVelConfig() {
        // The LinkedHashMap keeps this insertion order for iteration and in the saved JSON.
        particleSettings.put(ParticleKeys.HIT, new ParticleColorSetting(0xFF0000));
        particleSettings.put(ParticleKeys.CRITICAL, new ParticleColorSetting(0xFFFF00));
        particleSettings.put(ParticleKeys.SWEEP, new ParticleColorSetting(0xEEEEEE));
        particleSettings.put(ParticleKeys.ENCHANT, new ParticleColorSetting(0x9B30FF));
        particleSettings.put(ParticleKeys.DAMAGE, new ParticleColorSetting(0xFF3333));
        particleSettings.put(ParticleKeys.HEALING, new ParticleColorSetting(0x33FF66));
        particleSettings.put(ParticleKeys.EXPERIENCE, new ParticleColorSetting(0x55FF55));
        particleSettings.put(ParticleKeys.PORTAL, new ParticleColorSetting(0x9932CC));
        particleSettings.put(ParticleKeys.FIRE, new ParticleColorSetting(0xFF8800));
        particleSettings.put(ParticleKeys.SMOKE, new ParticleColorSetting(0x888888));
        particleSettings.put(ParticleKeys.REDSTONE, new ParticleColorSetting(0xFF0000));
        particleSettings.put(ParticleKeys.HEART, new ParticleColorSetting(0xFF66AA));
        particleSettings.put(ParticleKeys.EXPLOSION, new ParticleColorSetting(0xFFAA33));
        particleSettings.put(ParticleKeys.POTION, new ParticleColorSetting(0x8888FF));
        particleSettings.put(ParticleKeys.MOB, new ParticleColorSetting(0xFFFFFF));

        // Only hit, critical and sweep stay enabled by default.
        for (String key : new String[]{
                ParticleKeys.ENCHANT, ParticleKeys.PORTAL, ParticleKeys.FIRE, ParticleKeys.SMOKE,
                ParticleKeys.REDSTONE, ParticleKeys.HEART, ParticleKeys.EXPLOSION, ParticleKeys.POTION,
                ParticleKeys.MOB, ParticleKeys.EXPERIENCE, ParticleKeys.HEALING, ParticleKeys.DAMAGE
        }) {
            // get never returns null here because every listed key was put above; listing a key
            // without a matching put would throw NullPointerException.
            particleSettings.get(key).enabled = false;
        }
    }

    public ParticleColorSetting get(String key) {
        // An unknown key gets an enabled white entry that is inserted into the map, so it is
        // written out with the rest on the next save.
        return particleSettings.computeIfAbsent(key, unused -> new ParticleColorSetting());
    }

    /**
     * Copies only the fields listed; the theme fields, showFpsInfoInMenu and the FPS thresholds
     * keep their current values.
     */
    public void resetAll() {
        RenleVelConfig defaults = new RenleVelConfig();
        this.modEnabled = defaults.modEnabled;
        this.showProfileHud = defaults.showProfileHud;
        this.performanceProfile = defaults.performanceProfile;
        this.dynamicPerformance = defaults.dynamicPerformance;
        this.particleLimit = defaults.particleLimit;
        this.particleCulling = defaults.particleCulling;
        // The fresh map object replaces the old one rather than editing it, so any reference to
        // the previous map still sees the old values.
        this.particleSettings = defaults.particleSettings;
    }

    public void resetColor(String key) {
        RenleVelConfig defaults = new RenleVelConfig();
        // For a built-in key this stores the constructor's default, including its enabled flag;
        // for any other key defaults.get creates an enabled white entry. Either way the stored
        // object is new and not shared.
        this.particleSettings.put(key, defaults.get(key));
    }

    public void resetPerformance() {
        RenleVelConfig defaults = new RenleVelConfig();
        this.performanceProfile = defaults.performanceProfile;
        this.dynamicPerformance = defaults.dynamicPerformance;
        this.particleLimit = defaults.particleLimit;
        this.particleCulling = defaults.particleCulling;
    }

    public void resetTheme() {
        RenleVelConfig defaults = new RenleVelConfig();
        this.buttonColor = defaults.buttonColor;
        this.buttonAlpha = defaults.buttonAlpha;
        this.hudColor = defaults.hudColor;
        this.hudAlpha = defaults.hudAlpha;
    }
}
