/*
 * Writes six video settings into the client's options: view distance, entity distance scaling,
 * graphics, clouds, max FPS and smooth lighting. The values come either from a profile's fields or
 * from explicit values chosen on the optimization screen. Both methods set the same options in the
 * same order and end with a single method_1640 call.
 */
package com.renlevel.client;

import com.renlevel.config.PerformanceProfile;

import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_4063;
import net.minecraft.class_5365;

/** Applies optimization pick lists by writing real Minecraft video settings. */
public final class OptimizationApplier {

    private OptimizationApplier() {}

    public static void apply(PerformanceProfile profile) {
        class_315 options = class_310.method_1551().field_1690;
        // If the client has no options object yet, nothing is written and the call returns
        // silently.
        if (options == null) return;

        options.method_42503().method_41748(profile.viewDistance);
        options.method_42517().method_41748(profile.entityDistanceScaling);
        options.method_42534().method_41748(profile.graphicsMode);
        options.method_42528().method_41748(profile.cloudRenderMode);
        options.method_42524().method_41748(profile.maxFps);
        options.method_41792().method_41748(profile.smoothLighting);
        // Called once after all six setters, not after each one.
        options.method_1640();
    }

    public static void applyCustom(int viewDistance, double entityDistanceScaling,
                                   class_5365 graphics, class_4063 clouds,
                                   int maxFps, boolean smoothLighting) {
        class_315 options = class_310.method_1551().field_1690;
        if (options == null) return;

        options.method_42503().method_41748(viewDistance);
        options.method_42517().method_41748(entityDistanceScaling);
        options.method_42534().method_41748(graphics);
        options.method_42528().method_41748(clouds);
        options.method_42524().method_41748(maxFps);
        options.method_41792().method_41748(smoothLighting);
        options.method_1640();
    }
}
