/*
 * Resolves a particle effect to a configuration key by looking up the effect's type in a fixed
 * table that is filled once when the class loads. It also tests whether a key is one of the two
 * combat keys. keyFor reads the table. isCombatKey only compares strings, so it can take keyFor's
 * result, including null.
 */
package com.renlevel.particle;

import com.renlevel.config.ParticleKeys;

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
     * Many-to-one table: several types share a key, so three entries map to POTION and four to
     * SMOKE. It is written only by the static block below and only read afterwards.
     */
    private static final Map<class_2396<?>, String> TYPE_TO_KEY = new HashMap<>();

    static {
        // If the same type were put twice, HashMap would keep the later key.
        TYPE_TO_KEY.put(class_2398.field_11205, ParticleKeys.CRITICAL);
        TYPE_TO_KEY.put(class_2398.field_11208, ParticleKeys.CRITICAL);
        TYPE_TO_KEY.put(class_2398.field_11209, ParticleKeys.HIT);
        TYPE_TO_KEY.put(class_2398.field_11227, ParticleKeys.SWEEP);
        TYPE_TO_KEY.put(class_2398.field_11215, ParticleKeys.ENCHANT);
        TYPE_TO_KEY.put(class_2398.field_11213, ParticleKeys.HEALING);
        TYPE_TO_KEY.put(class_2398.field_11245, ParticleKeys.POTION);
        TYPE_TO_KEY.put(class_2398.field_11226, ParticleKeys.POTION);
        TYPE_TO_KEY.put(class_2398.field_11225, ParticleKeys.POTION);
        TYPE_TO_KEY.put(class_2398.field_11211, ParticleKeys.EXPERIENCE);
        TYPE_TO_KEY.put(class_2398.field_11214, ParticleKeys.PORTAL);
        TYPE_TO_KEY.put(class_2398.field_23190, ParticleKeys.PORTAL);
        TYPE_TO_KEY.put(class_2398.field_11240, ParticleKeys.FIRE);
        TYPE_TO_KEY.put(class_2398.field_11251, ParticleKeys.SMOKE);
        TYPE_TO_KEY.put(class_2398.field_11237, ParticleKeys.SMOKE);
        TYPE_TO_KEY.put(class_2398.field_17430, ParticleKeys.SMOKE);
        TYPE_TO_KEY.put(class_2398.field_17431, ParticleKeys.SMOKE);
        TYPE_TO_KEY.put(class_2398.field_11212, ParticleKeys.REDSTONE);
        TYPE_TO_KEY.put(class_2398.field_11201, ParticleKeys.HEART);
        TYPE_TO_KEY.put(class_2398.field_11236, ParticleKeys.EXPLOSION);
        TYPE_TO_KEY.put(class_2398.field_11221, ParticleKeys.EXPLOSION);
        TYPE_TO_KEY.put(class_2398.field_11231, ParticleKeys.MOB);
    }

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private ParticleColorUtil() {
    }

    /**
     * 根据粒子效果返回对应的配置键名。未识别的类型返回 null。
     */
    public static String keyFor(class_2394 effect) {
        // A null effect returns null, the same result as an unlisted type, so callers cannot tell
        // the two apart.
        if (effect == null) {
            return null;
        }
        // Any type not put in the static block yields null here.
        return TYPE_TO_KEY.get(effect.method_10295());
    }

    /**
     * 判定给定键名是否属于 critical 或 hit 集合。
     */
    public static boolean isCombatKey(String key) {
        // Comparing from the constant side makes a null key return false instead of throwing.
        return ParticleKeys.HIT.equals(key) || ParticleKeys.CRITICAL.equals(key);
    }
}
