// Stand-in for Minecraft's ParticleTypes (class_2398): the 22 types that the mod names.
package net.minecraft;

/**
 * Only 22 particle types are held here, each a plain object that is never registered, while the
 * game's class holds far more types, all of them registered.
 */
public final class class_2398 {
    public static final class_2396<?> field_11205 = new class_2396<>("minecraft:crit");
    public static final class_2396<?> field_11208 = new class_2396<>("minecraft:enchanted_hit");
    public static final class_2396<?> field_11209 = new class_2396<>("minecraft:damage_indicator");
    public static final class_2396<?> field_11227 = new class_2396<>("minecraft:sweep_attack");
    public static final class_2396<?> field_11215 = new class_2396<>("minecraft:enchant");
    public static final class_2396<?> field_11213 = new class_2396<>("minecraft:instant_effect");
    public static final class_2396<?> field_11245 = new class_2396<>("minecraft:effect");
    public static final class_2396<?> field_11226 = new class_2396<>("minecraft:entity_effect");
    public static final class_2396<?> field_11225 = new class_2396<>("minecraft:ambient_entity_effect");
    public static final class_2396<?> field_11211 = new class_2396<>("minecraft:happy_villager");
    public static final class_2396<?> field_11214 = new class_2396<>("minecraft:portal");
    public static final class_2396<?> field_23190 = new class_2396<>("minecraft:reverse_portal");
    public static final class_2396<?> field_11240 = new class_2396<>("minecraft:flame");
    public static final class_2396<?> field_11251 = new class_2396<>("minecraft:smoke");
    public static final class_2396<?> field_11237 = new class_2396<>("minecraft:large_smoke");
    public static final class_2396<?> field_17430 = new class_2396<>("minecraft:campfire_cosy_smoke");
    public static final class_2396<?> field_17431 = new class_2396<>("minecraft:campfire_signal_smoke");
    /**
     * Dust is a plain type here that serves as its own effect, but in the game dust takes
     * parameters (colour and scale) and is not its own effect.
     */
    public static final class_2396<?> field_11212 = new class_2396<>("minecraft:dust");
    public static final class_2396<?> field_11201 = new class_2396<>("minecraft:heart");
    public static final class_2396<?> field_11236 = new class_2396<>("minecraft:explosion");
    public static final class_2396<?> field_11221 = new class_2396<>("minecraft:explosion_emitter");
    public static final class_2396<?> field_11231 = new class_2396<>("minecraft:angry_villager");

    private class_2398() {
    }
}
