package com.renlevel.particle;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2398;

/**
 * 将粒子 {@link class_2394} 的类型映射为配置键名，并提供键名判定辅助。
 */
public final class ParticleColorUtil {
    /**
     * Filled once in the static block and only read afterwards. Several particle types share one
     * key, so a key can stand for more than one type.
     */
    private static final Map<class_2396<?>, String> TYPE_TO_KEY = new HashMap<>();

    static {
        // Each type holds a single key. Putting the same type twice would keep only the later key.
        TYPE_TO_KEY.put(class_2398.field_11205, "critical");
        TYPE_TO_KEY.put(class_2398.field_11208, "critical");
        TYPE_TO_KEY.put(class_2398.field_11209, "hit");
        TYPE_TO_KEY.put(class_2398.field_11227, "sweep");
        TYPE_TO_KEY.put(class_2398.field_11215, "enchant");
        TYPE_TO_KEY.put(class_2398.field_11213, "healing");
        TYPE_TO_KEY.put(class_2398.field_11245, "potion");
        TYPE_TO_KEY.put(class_2398.field_11226, "potion");
        TYPE_TO_KEY.put(class_2398.field_11225, "potion");
        TYPE_TO_KEY.put(class_2398.field_11211, "experience");
        TYPE_TO_KEY.put(class_2398.field_11214, "portal");
        TYPE_TO_KEY.put(class_2398.field_23190, "portal");
        TYPE_TO_KEY.put(class_2398.field_11240, "fire");
        TYPE_TO_KEY.put(class_2398.field_11251, "smoke");
        TYPE_TO_KEY.put(class_2398.field_11237, "smoke");
        TYPE_TO_KEY.put(class_2398.field_17430, "smoke");
        TYPE_TO_KEY.put(class_2398.field_17431, "smoke");
        TYPE_TO_KEY.put(class_2398.field_11212, "redstone");
        TYPE_TO_KEY.put(class_2398.field_11201, "heart");
        TYPE_TO_KEY.put(class_2398.field_11236, "explosion");
        TYPE_TO_KEY.put(class_2398.field_11221, "explosion");
        TYPE_TO_KEY.put(class_2398.field_11231, "mob");
    }

    private ParticleColorUtil() {
    }

    /**
     * 根据粒子效果返回对应的配置键名。未识别的类型返回 null。
     */
    public static String keyFor(class_2394 effect) {
        if (effect == null) {
            return null;
        }
        // Types not listed in the map yield null, the same result as a null effect.
        return TYPE_TO_KEY.get(effect.method_10295());
    }

    /**
     * 判定给定键名是否属于 critical 或 hit 集合。
     */
    public static boolean isCombatKey(String key) {
        // Comparing from the literal side makes a null key return false instead of throwing.
        return "hit".equals(key) || "critical".equals(key);
    }
}
