/*
 * Each client tick records the frame rate. If both the mod and dynamic performance are enabled, it
 * compares that rate against three config thresholds, lowest first, to pick a profile. A newly
 * picked profile is stored in the config, announced on the HUD, written into the game options and
 * saved. The client tick handler also stores the last particle count here.
 */
package com.renlevel.client;

import com.renlevel.config.ConfigManager;
import com.renlevel.config.RenleVelConfig;
import com.renlevel.config.PerformanceProfile;

import net.minecraft.class_310;

/** Reads the current FPS every client tick and, when dynamic performance is on, applies the matching quality preset. */
public final class FpsMonitor {

    private static int currentFps = 0;
    private static int lastParticleCount = 0;
    private static PerformanceProfile lastAutoProfile = null;

    private FpsMonitor() {}

    public static void tick(class_310 client) {
        currentFps = client.method_47599();

        RenleVelConfig config = ConfigManager.get();
        if (!config.modEnabled || !config.dynamicPerformance) return;

        PerformanceProfile target;
        // Thresholds are checked lowest first, so they must ascend; with 20, 30 and 45, an FPS of
        // 40 gives PERFORMANCE and 50 gives QUALITY.
        if (currentFps <= config.dynamicCriticalFpsThreshold) {
            target = PerformanceProfile.FULL_MEGA_PERFORMANCE;
        } else if (currentFps <= config.dynamicLowFpsThreshold) {
            target = PerformanceProfile.FULL_MEGA_PERFORMANCE;
        } else if (currentFps <= config.dynamicMidFpsThreshold) {
            target = PerformanceProfile.PERFORMANCE;
        } else {
            target = PerformanceProfile.QUALITY;
        }

        // lastAutoProfile keeps a user's override. If the monitor last chose PERFORMANCE and the
        // user cycles to QUALITY, PERFORMANCE is skipped until the FPS band moves to a different
        // profile.
        if (target != config.performanceProfile && target != lastAutoProfile) {
            config.performanceProfile = target;
            lastAutoProfile = target;
            ProfileHud.notifyProfileChanged(target);
            OptimizationApplier.apply(target);
            ConfigManager.save();
        }
    }

    public static int getCurrentFps() {
        return currentFps;
    }

    public static void setLastParticleCount(int count) {
        lastParticleCount = count;
    }

    public static int getLastParticleCount() {
        return lastParticleCount;
    }
}
