/*
 * Editing screen that copies a profile's six video settings into its own fields and lets buttons
 * and sliders change those fields. Nothing reaches the game until Apply now is pressed. Toggle
 * buttons and the preset button change a field, then rebuild every widget so the labels show the
 * new state. Slider edits survive a rebuild because new sliders start from the current field
 * values. Back and close both return to the parent screen.
 */
package com.renlevel.client.gui;

import com.renlevel.client.OptimizationApplier;
import com.renlevel.config.PerformanceProfile;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4063;
import net.minecraft.class_437;
import net.minecraft.class_5365;

/** The Optimization tab: pick lists that drive REAL Minecraft video settings. Nothing here touches particles. */
public class OptimizationScreen extends class_437 {

    private final class_437 parent;

    /**
     * Working copy only; edits here change neither the profile nor the config.
     */
    private PerformanceProfile basedOn;
    private int viewDistance;
    private double entityDistance;
    private boolean fancyGraphics;
    private class_4063 clouds;
    private int maxFps;
    private boolean smoothLighting;

    public OptimizationScreen(class_437 parent, PerformanceProfile basedOn) {
        super(class_2561.method_43470("RenleVel - Optimization"));
        this.parent = parent;
        this.basedOn = basedOn;
        this.viewDistance = basedOn.viewDistance;
        this.entityDistance = basedOn.entityDistanceScaling;
        // Only field_25428 counts as fancy; any other graphics mode is held as false and applied
        // back as field_25427.
        this.fancyGraphics = basedOn.graphicsMode == class_5365.field_25428;
        this.clouds = basedOn.cloudRenderMode;
        this.maxFps = basedOn.maxFps;
        this.smoothLighting = basedOn.smoothLighting;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int centerX = this.field_22789 / 2;
        int y = 46;

        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
                class_2561.method_43470("Preset: " + class_2561.method_43471(basedOn.translationKey()).getString()), b -> {
                    // Advancing the preset reloads all six fields, so any manual edits made since
                    // are discarded.
                    this.basedOn = this.basedOn.next();
                    this.viewDistance = basedOn.viewDistance;
                    this.entityDistance = basedOn.entityDistanceScaling;
                    this.fancyGraphics = basedOn.graphicsMode == class_5365.field_25428;
                    this.clouds = basedOn.cloudRenderMode;
                    this.maxFps = basedOn.maxFps;
                    this.smoothLighting = basedOn.smoothLighting;
                    rebuild();
                }));
        y += 28;

        // View distance is rounded on each change, e.g. 12.6 becomes 13; after a rebuild the
        // slider restarts at that whole number.
        this.method_37063(new FloatSliderWidget(centerX - 100, y, 200, 18, 2f, 32f, viewDistance,
                v -> class_2561.method_43470("View distance: " + Math.round(v) + " chunks"),
                v -> this.viewDistance = Math.round(v)));
        y += 24;

        // The game's range is 0.5..5.0, shown as a percentage. For example, 0.75 shows 75%.
        this.method_37063(new FloatSliderWidget(centerX - 100, y, 200, 18, 0.5F, 5.0F, (float) entityDistance,
                v -> class_2561.method_43470("Entity distance: " + Math.round(v * 100F) + "%"),
                v -> this.entityDistance = v));
        y += 24;

        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
                class_2561.method_43470("Graphics: " + (fancyGraphics ? "Fancy" : "Fast")), b -> {
                    this.fancyGraphics = !this.fancyGraphics;
                    rebuild();
                }));
        y += 24;

        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
                class_2561.method_43470("Clouds: " + cloudsLabel(clouds)), b -> {
                    // Clouds cycle Off, Fast, Fancy, then back to Off, matching the names in
                    // cloudsLabel.
                    this.clouds = switch (this.clouds) {
                        case field_18162 -> class_4063.field_18163;
                        case field_18163 -> class_4063.field_18164;
                        case field_18164 -> class_4063.field_18162;
                    };
                    rebuild();
                }));
        y += 24;

        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
                class_2561.method_43470("Smooth lighting: " + (smoothLighting ? "ON" : "OFF")), b -> {
                    this.smoothLighting = !this.smoothLighting;
                    rebuild();
                }));
        y += 24;

        this.method_37063(new FloatSliderWidget(centerX - 100, y, 200, 18, 10f, 260f, maxFps,
                v -> class_2561.method_43470("Max FPS: " + Math.round(v)),
                v -> this.maxFps = Math.round(v)));
        y += 32;

        // Uses the field values at the moment of the press and leaves the profile and config
        // unchanged, so the FPS monitor can later overwrite these options when it picks a new
        // profile.
        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20, class_2561.method_43470("Apply now"), b ->
                OptimizationApplier.applyCustom(viewDistance, entityDistance,
                        fancyGraphics ? class_5365.field_25428 : class_5365.field_25427, clouds, maxFps, smoothLighting)));
        y += 24;

        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20, class_2561.method_43470("< Back"), b -> method_25419()));
    }

    /**
     * method_37067 clears the current widgets before method_25426 adds them again, so the new
     * widgets do not stack on top of the old ones.
     */
    private void rebuild() {
        this.method_37067();
        method_25426();
    }

    private static String cloudsLabel(class_4063 mode) {
        return switch (mode) {
            case field_18162 -> "Off";
            case field_18163 -> "Fast";
            case field_18164 -> "Fancy";
        };
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // 0xE6000000 is black at alpha 230 of 255, about 90% opaque, and it is drawn before the
        // widgets so they appear above it.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xE6000000);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFF);
        context.method_27534(this.field_22793,
                class_2561.method_43470("These are real Minecraft video settings - applied instantly, particles are untouched."),
                this.field_22789 / 2, this.field_22790 - 20, 0xAAAAAA);
    }

    /**
     * When field_22787 is null, closing does nothing and the screen stays open.
     */
    @Override
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
