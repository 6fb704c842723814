/*
 * Lists the string keys of RenleVelConfig.particleSettings, which are also the property names
 * inside particleSettings in the saved JSON.
 */
package com.renlevel.config;

/** Stable identifiers for the particle categories exposed in config + menu. */
public final class ParticleKeys {
    /**
     * Changing a value orphans entries saved under the old name: load keeps them, and the new name
     * gets its constructor default.
     */
    public static final String HIT = "hit";
    public static final String CRITICAL = "critical";
    public static final String SWEEP = "sweep";
    public static final String ENCHANT = "enchant";
    public static final String DAMAGE = "damage";
    public static final String HEALING = "healing";
    public static final String EXPERIENCE = "experience";
    public static final String PORTAL = "portal";
    public static final String FIRE = "fire";
    public static final String SMOKE = "smoke";
    public static final String REDSTONE = "redstone";
    public static final String HEART = "heart";
    public static final String EXPLOSION = "explosion";
    public static final String POTION = "potion";
    public static final String MOB = "mob";

    private ParticleKeys() {
    }
}
