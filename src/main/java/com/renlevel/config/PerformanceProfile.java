/*
 * Defines three fixed bundles of video settings (view distance, entity distance scaling, graphics
 * mode, cloud mode, frame cap and smooth lighting) that next() cycles through, each with a
 * translation key used for display.
 */
package com.renlevel.config;

import net.minecraft.class_4063;
import net.minecraft.class_5365;

/** Built-in graphics profiles for vanilla video options. */
public enum PerformanceProfile {
    QUALITY(16, 1.00, class_5365.field_25428, class_4063.field_18164, 260, true),
    PERFORMANCE(10, 0.75, class_5365.field_25427, class_4063.field_18163, 120, true),
    FULL_MEGA_PERFORMANCE(6, 0.50, class_5365.field_25427, class_4063.field_18162, 90, false);

    public final int viewDistance;
    public final double entityDistanceScaling;
    public final class_5365 graphicsMode;
    public final class_4063 cloudRenderMode;
    /** Target framerate limit. */
    public final int maxFps;
    public final boolean smoothLighting;

    PerformanceProfile(int viewDistance, double entityDistanceScaling, class_5365 graphicsMode,
                       class_4063 cloudRenderMode, int maxFps, boolean smoothLighting) {
        this.viewDistance = viewDistance;
        this.entityDistanceScaling = entityDistanceScaling;
        this.graphicsMode = graphicsMode;
        this.cloudRenderMode = cloudRenderMode;
        this.maxFps = maxFps;
        this.smoothLighting = smoothLighting;
    }

    public PerformanceProfile next() {
        PerformanceProfile[] values = values();
        // Wraps by ordinal, so declaration order is the cycle order: FULL_MEGA_PERFORMANCE has
        // ordinal 2, and (2 + 1) % 3 = 0 gives QUALITY.
        return values[(ordinal() + 1) % values.length];
    }

    public String translationKey() {
        // A switch expression has to cover every constant, so adding a profile without a key here
        // fails to compile.
        return switch (this) {
            case QUALITY -> "renlevel.profile.quality";
            case PERFORMANCE -> "renlevel.profile.performance";
            case FULL_MEGA_PERFORMANCE -> "renlevel.profile.full_mega_performance";
        };
    }
}
