/*
 * Registers two keybindings under one category: opening the menu, which defaults to R, and cycling
 * the profile, which is unbound by default. Both fields stay null until register() runs, so it
 * must come before any tick that reads them.
 */
package com.renlevel.client;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/** Client keybindings. */
public final class KeyBindings {

    private static final String CATEGORY = "key.category.renlevel";

    public static class_304 OPEN_MENU;
    public static class_304 CYCLE_PROFILE;

    private KeyBindings() {}

    public static void register() {
        OPEN_MENU = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.renlevel.open_menu", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, CATEGORY));

        CYCLE_PROFILE = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.renlevel.cycle_profile", class_3675.class_307.field_1668, GLFW.GLFW_KEY_UNKNOWN, CATEGORY));
    }
}
