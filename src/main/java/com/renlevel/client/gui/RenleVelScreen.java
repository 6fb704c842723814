/*
 * A five-tab editor for the shared config object returned by ConfigManager.get(). Each run of
 * method_25426 lays out the tab bar and the save button, then buildTabContent adds only the active
 * tab's widgets. Edits write config fields in place and usually call ConfigManager.save at once.
 * When an edit changes a label, the callback calls clearAndReinit, which drops every widget and
 * runs method_25426 again, so labels are read back from config. method_25394 draws the widgets,
 * then a colour preview on the Colors tab and a stats line on the Performance tab; method_25419
 * saves and switches to parent.
 */
package com.renlevel.client.gui;

import com.renlevel.client.FpsMonitor;
import com.renlevel.client.OptimizationApplier;
import com.renlevel.config.ConfigManager;
import com.renlevel.config.RenleVelConfig;
import com.renlevel.config.ParticleColorSetting;
import com.renlevel.config.ParticleKeys;
import com.renlevel.config.PerformanceProfile;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

/**
 * Pantalla principal del mod RenleVel.
 * Tabs: Particles / Colores / Rendimiento / Theme / General
 * La pestaña Theme contiene el theme-picker (color y opacidad de botones y del HUD).
 */
public class RenleVelScreen extends class_437 {

    private final class_437 parent;
    /**
     * Every tab and callback reads and writes this single object; nothing is copied into the
     * widgets, so ConfigManager.save persists whatever the callbacks have changed.
     */
    private final RenleVelConfig config = ConfigManager.get();

    private enum Tab { PARTICLES, COLORS, PERFORMANCE, THEME, GENERAL }
    /**
     * Kept as a field so it survives clearAndReinit; buildTabContent reads it on every rebuild.
     */
    private Tab activeTab = Tab.PARTICLES;

    /* ---- Estado del tab Colores ---- */
    private int selectedColorIndex = 0;
    /**
     * This order sets both the button order on the Particles tab and the cycling order on the
     * Colors tab, where selectedColorIndex indexes into it.
     */
    private static final String[] COLOR_KEYS = {
        ParticleKeys.HIT, ParticleKeys.CRITICAL, ParticleKeys.SWEEP, ParticleKeys.ENCHANT, ParticleKeys.DAMAGE,
        ParticleKeys.HEALING, ParticleKeys.EXPERIENCE, ParticleKeys.PORTAL, ParticleKeys.FIRE, ParticleKeys.SMOKE,
        ParticleKeys.REDSTONE, ParticleKeys.HEART, ParticleKeys.EXPLOSION, ParticleKeys.POTION, ParticleKeys.MOB
    };

    /* ---- Posición del preview del campo HEX del tab Colores (-1 = sin preview) ---- */
    private int hexPreviewX = -1, hexPreviewY = -1;

    public RenleVelScreen(class_437 parent) {
        super(class_2561.method_43471("renlevel.screen.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Only buildColorsTab sets this again, so after a rebuild no preview position remains from
        // an earlier Colors layout.
        hexPreviewX = -1;

        /* ------- Barra de pestañas (5 botones) ------- */
        int tabY = 24;
        int tabW = 78;
        // Five 78px buttons plus four 4px gaps take 5*78 + 16 = 406px. With a width of 854, startX
        // is 427 - 203 = 224 and the last button ends at 224 + 4*82 + 78 = 630, which is centred.
        int startX = this.field_22789 / 2 - (tabW * 5 + 16) / 2;

        this.method_37063(tabButton(
                class_2561.method_43471("renlevel.tab.particles"),
                Tab.PARTICLES, startX, tabY, tabW));
        this.method_37063(tabButton(
                class_2561.method_43471("renlevel.tab.colors"),
                Tab.COLORS, startX + (tabW + 4), tabY, tabW));
        this.method_37063(tabButton(
                class_2561.method_43471("renlevel.tab.performance"),
                Tab.PERFORMANCE, startX + 2 * (tabW + 4), tabY, tabW));
        this.method_37063(tabButton(
                class_2561.method_43470("Theme"),
                Tab.THEME, startX + 3 * (tabW + 4), tabY, tabW));
        this.method_37063(tabButton(
                class_2561.method_43471("renlevel.tab.general"),
                Tab.GENERAL, startX + 4 * (tabW + 4), tabY, tabW));

        /* ------- Botón Volver / Guardar ------- */
        this.method_37063(ThemedButtonWidget.of(
            this.field_22789 / 2 - 75, this.field_22790 - 26, 150, 20,
            class_2561.method_43471("renlevel.button.save"),
            btn -> method_25419()
        ));

        // The tab bar and save button are added before the tab content, so they come first on
        // every rebuild.
        buildTabContent();
    }

    private ThemedButtonWidget tabButton(class_2561 text, Tab tab, int x, int y, int w) {
        return ThemedButtonWidget.of(x, y, w, 20, text, btn -> {
            // The tab must be set before the rebuild, because method_25426 builds whatever
            // activeTab names at that moment.
            activeTab = tab;
            clearAndReinit();
        });
    }

    private void clearAndReinit() {
        // Without this clear, the rebuild would add a second set of widgets on top of the old
        // ones.
        this.method_37067();
        this.method_25426();
    }

    /* ======================================================================
       Contenido de cada pestaña
       ====================================================================== */
    private void buildTabContent() {
        switch (activeTab) {
            case PARTICLES   -> buildParticlesTab();
            case COLORS      -> buildColorsTab();
            case PERFORMANCE -> buildPerformanceTab();
            case THEME       -> buildThemeTab();
            case GENERAL     -> buildGeneralTab();
        }
    }

    /* ---------------------------------------------------------------------- */
    /* Tab 1 – Particulas: botones individuales on/off                        */
    /* ---------------------------------------------------------------------- */
    private void buildParticlesTab() {
        // A column holds the buttons from y = 54 down to height - 40. Buttons are 190px wide, or
        // narrower when the columns needed would not fit the width. Column 0 starts 195px left of
        // centre, further left when three or more columns are centred. Each next column is a button
        // width plus a 10px gap further right.
        int perColumn = Math.max(1, (this.field_22790 - 40 - 54) / 22 + 1);
        // Ceiling division. With 15 keys and 7 per column (height 240): (15 + 6) / 7 = 3 columns.
        int columns = (COLOR_KEYS.length + perColumn - 1) / perColumn;
        int y = 54, col = 0, colWidth = Math.min(190, (this.field_22789 - 10) / columns - 10);
        // Example with width 854 and one column: 427 - 2*200/2 + 5 = 232. Because of max(2, ...),
        // a single column sits left of centre rather than centred.
        int startX = this.field_22789 / 2 - Math.max(2, columns) * (colWidth + 10) / 2 + 5;
        for (String key : COLOR_KEYS) {
            ParticleColorSetting setting = config.get(key);
            int x = startX + col * (colWidth + 10);
            this.method_37063(ThemedButtonWidget.of(x, y, colWidth, 20,
                rowLabel(key, setting.enabled), btn -> {
                    // Only this button's label changes, so it is updated in place without a full
                    // rebuild.
                    setting.enabled = !setting.enabled;
                    btn.method_25355(rowLabel(key, setting.enabled));
                    ConfigManager.save();
                }));
            y += 22;
            if (y > this.field_22790 - 40) { y = 54; col++; }
        }
    }

    private class_2561 rowLabel(String key, boolean enabled) {
        String mark = enabled ? "✔ " : "✖ ";
        return class_2561.method_43470(mark + prettyKey(key));
    }

    private String prettyKey(String key) {
        String s = key.replace('_', ' ');
        // Underscores become spaces and only the first character is uppercased, for example "a_b"
        // becomes "A b"; a key with no characters would throw here.
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /* ---------------------------------------------------------------------- */
    /* Tab 2 – Colores: editor por tipo de partícula                           */
    /* Usa FloatSliderWidget para intensity, amount, size y duration.          */
    /* ---------------------------------------------------------------------- */
    private void buildColorsTab() {
        // In range because selectedColorIndex only changes through the modulo step below.
        String key = COLOR_KEYS[selectedColorIndex];
        ParticleColorSetting setting = config.get(key);
        int centerX = this.field_22789 / 2;
        int y = 50;

        /* Selector de tipo */
        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
            class_2561.method_43470("< " + prettyKey(key) + " >"), btn -> {
                // The selector only moves forward; after the last key it wraps to index 0.
                selectedColorIndex = (selectedColorIndex + 1) % COLOR_KEYS.length;
                clearAndReinit();
            }));
        y += 26;

        /* Toggle habilitar/deshabilitar */
        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
            class_2561.method_43471("renlevel.option.enabled")
                     .method_27693(": " + (setting.enabled ? "Si" : "No")),
            btn -> {
                setting.enabled = !setting.enabled;
                ConfigManager.save();
                clearAndReinit();
            }));
        y += 24;

        /* Campo HEX */
        class_342 hexField = new class_342(this.field_22793, centerX - 70, y, 110, 18,
            class_2561.method_43470("HEX"));
        // With at most six characters allowed, the listener below only ever sees a complete colour
        // or a partial one.
        hexField.method_1880(6);
        // %06X zero-pads, so a colour of 0xFF shows as "0000FF".
        hexField.method_1852(String.format("%06X", setting.color));
        hexField.method_1863(text -> {
            try {
                // Partial input is ignored, and non-hex text throws and is swallowed, so the
                // previous colour stays. The mask keeps 24 bits even when a signed value such as
                // "-00001" parses, which gives -1 and stores 0xFFFFFF.
                if (text.length() == 6) {
                    setting.color = Integer.parseInt(text, 16) & 0xFFFFFF;
                    ConfigManager.save();
                }
            } catch (NumberFormatException ignored) {}
        });
        this.method_37063(hexField);
        // The field spans centerX-70 to centerX+40, so the 20px preview starts 8px to its right.
        // It shares the field's y.
        hexPreviewX = centerX + 48;
        hexPreviewY = y;
        y += 24;

        /* Sliders individuales con FloatSliderWidget */
        y = addFloatRow(y, centerX,
                class_2561.method_43471("renlevel.option.intensity"),
                setting.intensity, 0f, 1f, v -> {
                    setting.intensity = v; ConfigManager.save(); });
        y = addFloatRow(y, centerX,
                class_2561.method_43471("renlevel.option.amount"),
                setting.amount, 0f, 1f, v -> {
                    setting.amount = v; ConfigManager.save(); });
        y = addFloatRow(y, centerX,
                class_2561.method_43471("renlevel.option.size"),
                setting.size, 0.1f, 3f, v -> {
                    setting.size = v; ConfigManager.save(); });
        y = addFloatRow(y, centerX,
                class_2561.method_43471("renlevel.option.duration"),
                setting.duration, 0.1f, 3f, v -> {
                    setting.duration = v; ConfigManager.save(); });

        /* Botones de color preset */
        int[] presets = {
            0xFF0000, 0x0000FF, 0x00FF00, 0xFFFF00, 0x9932CC,
            0xFF66AA, 0x33CFFF, 0xFFFFFF, 0x000000, 0xFF8800
        };
        // Ten 18px swatches on a 20px pitch run from centerX-100 to centerX+98, lining up with the
        // 200px rows above.
        int px = centerX - 100;
        for (int color : presets) {
            this.method_37063(new ColorSwatchButton(px, y, 18, 18, color, btn -> {
                // Each swatch's lambda captures its own loop value of color.
                setting.color = color;
                ConfigManager.save();
                // The screen is rebuilt so the hex field and the preview show the preset.
                clearAndReinit();
            }));
            px += 20;
        }
        y += 24;

        /* Resetear */
        this.method_37063(ThemedButtonWidget.of(centerX - 75, y, 150, 20,
            class_2561.method_43471(key.equals(ParticleKeys.HIT) ? "renlevel.button.reset_hit_color"
                                  : key.equals(ParticleKeys.CRITICAL) ? "renlevel.button.reset_crit_color"
                                  : "renlevel.button.reset"),
            btn -> {
                // Only the button text differs for the HIT and CRITICAL keys; every key resets
                // through config.resetColor(key).
                config.resetColor(key);
                ConfigManager.save();
                clearAndReinit();
            }));
    }

    /**
     * Añade un FloatSliderWidget para un parámetro float y devuelve la Y siguiente.
     */
    private int addFloatRow(int y, int centerX, class_2561 label, float initial,
                             float min, float max, Consumer<Float> onChange) {
        // The label shows v*100 rounded, whatever the range. Size and duration (0.1–3) therefore
        // read 10%–300%, and 1.234 shows as "123%".
        this.method_37063(new FloatSliderWidget(
            centerX - 100, y, 200, 18,
            min, max, initial,
            v -> class_2561.method_43470(label.getString() + ": " + Math.round(v * 100) + "%"),
            onChange
        ));
        // The next row starts below the 18px slider plus a 4px gap.
        return y + 22;
    }

    /* ---------------------------------------------------------------------- */
    /* Tab 3 – Rendimiento                                                     */
    /* ---------------------------------------------------------------------- */
    private void buildPerformanceTab() {
        int centerX = this.field_22789 / 2;
        int y = 50;

        for (PerformanceProfile profile : PerformanceProfile.values()) {
            // The current profile is wrapped as "[ name ]"; the others show the plain translated
            // name.
            boolean selected = config.performanceProfile == profile;
            String prefix = selected ? "[ " : "";
            String suffix = selected ? " ]" : "";
            this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
                class_2561.method_43470(prefix + class_2561.method_43471(profile.translationKey()).getString() + suffix),
                btn -> {
                    config.performanceProfile = profile;
                    ConfigManager.save();
                    // The profile is saved and applied before the screen switch. When field_22787
                    // is null, no switch happens, but the save and apply still take effect.
                    OptimizationApplier.apply(profile);
                    if (field_22787 != null) field_22787.method_1507(new OptimizationScreen(this, profile));
                }));
            y += 22;
        }
        y += 6;

        /* Dynamic mode */
        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
            class_2561.method_43471("renlevel.option.dynamic_performance")
                     .method_27693(": " + (config.dynamicPerformance ? "ON" : "OFF")),
            btn -> {
                config.dynamicPerformance = !config.dynamicPerformance;
                ConfigManager.save();
                clearAndReinit();
            }));
        y += 22;

        /* Particle limit (0 = sin límite) */
        int[] limits = {50, 100, 200, 500, 1000, 0};
        // A value of 0 is shown as text rather than a number.
        String limitLabel = config.particleLimit == 0 ? "Sin limite"
                            : String.valueOf(config.particleLimit);
        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
            class_2561.method_43471("renlevel.option.particle_limit")
                     .method_27693(": " + limitLabel),
            btn -> {
                // Finds the current value in limits and steps to the next, so 1000 goes to 0 and 0
                // goes to 50. A value not in the list leaves idx at 0, so the next value is 100.
                int idx = 0;
                for (int i = 0; i < limits.length; i++) {
                    if (limits[i] == config.particleLimit) idx = i;
                }
                config.particleLimit = limits[(idx + 1) % limits.length];
                ConfigManager.save();
                clearAndReinit();
            }));
        y += 22;

        /* Culling */
        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
            class_2561.method_43471("renlevel.option.particle_culling")
                     .method_27693(": " + (config.particleCulling ? "ON" : "OFF")),
            btn -> {
                config.particleCulling = !config.particleCulling;
                ConfigManager.save();
                clearAndReinit();
            }));
        y += 22;

        /* Reset performance */
        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
            class_2561.method_43471("renlevel.button.reset_performance"),
            btn -> {
                config.resetPerformance();
                ConfigManager.save();
                clearAndReinit();
            }));
    }

    /* ---------------------------------------------------------------------- */
    /* Tab 4 – Theme: color y opacidad de botones y del HUD                    */
    /* ---------------------------------------------------------------------- */
    private void buildThemeTab() {
        int centerX = this.field_22789 / 2;
        int y = 54;

        /* Color de fondo del botón — editbox HEX */
        this.method_37063(new class_342(this.field_22793, centerX - 100, y, 100, 18,
                class_2561.method_43470("Button HEX")) {
            { this.method_1880(6); this.method_1852(String.format("%06X", config.buttonColor)); }
            { this.method_1863(text -> {
                try {
                    if (text.length() == 6) {
                        // Same six-character and hex rules as the particle colour field. No
                        // rebuild follows, and ThemedButtonWidget reads buttonColor on every draw,
                        // so buttons recolour as soon as a valid value is typed.
                        config.buttonColor = Integer.parseInt(text, 16) & 0xFFFFFF;
                        ConfigManager.save();
                    }
                } catch (NumberFormatException ignored) {}
            }); }
        });
        y += 24;

        /* Slider transparencia botón → 0.1–1.0 → mostrado en porcentaje */
        y = addFloatRow(y, centerX,
                class_2561.method_43470("Button opacity"),
                config.buttonAlpha, 0.1f, 1.0f, v -> {
                    // The 0.1 lower bound keeps buttons from becoming fully transparent; the label
                    // reads 10%–100%.
                    config.buttonAlpha = v; ConfigManager.save(); });
        y += 6;

        /* Color HUD — editbox */
        this.method_37063(new class_342(this.field_22793, centerX - 100, y, 100, 18,
                class_2561.method_43470("HUD HEX")) {
            { this.method_1880(6); this.method_1852(String.format("%06X", config.hudColor)); }
            { this.method_1863(text -> {
                // Same parse-and-mask rules as the button colour, applied to hudColor.
                try { if (text.length() == 6) { config.hudColor = Integer.parseInt(text, 16) & 0xFFFFFF; ConfigManager.save(); } }
                catch (NumberFormatException ignored) {} });
            }
        });
        y += 24;

        /* Slider transparencia HUD */
        y = addFloatRow(y, centerX,
                class_2561.method_43470("HUD opacity"),
                config.hudAlpha, 0.1f, 1.0f, v -> {
                    config.hudAlpha = v; ConfigManager.save(); });
        y += 10;

        /* Resetear theme */
        this.method_37063(ThemedButtonWidget.of(centerX - 75, y, 150, 20,
            class_2561.method_43470("Reset theme"), btn -> {
            // The rebuild is needed because the hex fields only load their text when they are
            // created.
            config.resetTheme();
            ConfigManager.save();
            clearAndReinit();
        }));
    }

    /* ---------------------------------------------------------------------- */
    /* Tab 5 – General: toggles principales                                    */
    /* ---------------------------------------------------------------------- */
    private void buildGeneralTab() {
        int centerX = this.field_22789 / 2;
        int y = 54;

        // Each General toggle rebuilds so its ON/OFF suffix is read again from config.
        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
            class_2561.method_43471("renlevel.option.enable_mod")
                     .method_27693(": " + (config.modEnabled ? "ON" : "OFF")),
            btn -> { config.modEnabled = !config.modEnabled; ConfigManager.save(); clearAndReinit(); }));
        y += 24;

        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
            class_2561.method_43471("renlevel.option.show_hud")
                     .method_27693(": " + (config.showProfileHud ? "ON" : "OFF")),
            btn -> { config.showProfileHud = !config.showProfileHud; ConfigManager.save(); clearAndReinit(); }));
        y += 24;

        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
            class_2561.method_43470("FPS info: " + (config.showFpsInfoInMenu ? "ON" : "OFF")),
            btn -> { config.showFpsInfoInMenu = !config.showFpsInfoInMenu; ConfigManager.save(); clearAndReinit(); }));
        y += 30;

        // resetAll changes config only. activeTab and selectedColorIndex are screen fields, so the
        // rebuild stays on this tab.
        this.method_37063(ThemedButtonWidget.of(centerX - 100, y, 200, 20,
            class_2561.method_43471("renlevel.button.reset"),
            btn -> { config.resetAll(); ConfigManager.save(); clearAndReinit(); }));
    }

    /* ======================================================================
       Renderizado
       ====================================================================== */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is filled first (alpha 0xE6 = 230 of 255) so widgets drawn by super
        // appear over it; the title is drawn after them.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xE6000000);
        super.method_25394(context, mouseX, mouseY, delta);

        /* Título */
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFF);

        /* Preview de color en HEX del tab Colores */
        if (activeTab == Tab.COLORS && hexPreviewX >= 0) {
            // The colour is read from config each frame, so a valid hex entry or a preset shows in
            // the preview without waiting for a rebuild.
            String key = COLOR_KEYS[selectedColorIndex];
            ParticleColorSetting setting = config.get(key);
            // Forces full alpha, since stored colours carry only 24 bits.
            int argb = 0xFF000000 | setting.color;
            context.method_25294(hexPreviewX, hexPreviewY, hexPreviewX + 20, hexPreviewY + 18, argb);
            /* Borde de preview */
            context.method_25294(hexPreviewX, hexPreviewY, hexPreviewX + 20, hexPreviewY + 1, 0xFFFFFFFF);
            // With the top edge above, these four 1px fills frame the 20x18 preview.
            context.method_25294(hexPreviewX, hexPreviewY + 17, hexPreviewX + 20, hexPreviewY + 18, 0xFFFFFFFF);
            context.method_25294(hexPreviewX, hexPreviewY, hexPreviewX + 1, hexPreviewY + 18, 0xFFFFFFFF);
            context.method_25294(hexPreviewX + 19, hexPreviewY, hexPreviewX + 20, hexPreviewY + 18, 0xFFFFFFFF);
        }

        /* Info FPS en Rendimiento */
        if (activeTab == Tab.PERFORMANCE && config.showFpsInfoInMenu) {
            // Drawn at height-50, above the save button at height-26; the values are fetched from
            // FpsMonitor on every frame.
            String info = "FPS: " + FpsMonitor.getCurrentFps()
                        + "   Particulas/tick: " + FpsMonitor.getLastParticleCount()
                        + "   Perfil: " + class_2561.method_43471(config.performanceProfile.translationKey()).getString();
            context.method_27534(this.field_22793, class_2561.method_43470(info),
                this.field_22789 / 2, this.field_22790 - 50, 0xAAAAAA);
        }
    }

    @Override
    public void method_25419() {
        // Saves once more on leaving, then switches to parent only when field_22787 is not null.
        ConfigManager.save();
        if (field_22787 != null) field_22787.method_1507(parent);
    }

    @Override public boolean method_25421() { return false; }
}
