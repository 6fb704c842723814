/*
 * Holds one particle category's settings: an enable flag, a packed RGB color and float
 * multipliers, where 1.0 is the value the mixin treats as unchanged for size and duration.
 */
package com.renlevel.config;

/** Per-category particle color/enable state. */
public class ParticleColorSetting {
    public boolean enabled = true;
    /** 0xRRGGBB */
    public int color = 0xFFFFFF;
    public float intensity = 1.0f;
    public float amount = 1.0f;
    public float size = 1.0f;
    public float duration = 1.0f;

    public ParticleColorSetting() {
    }

    public ParticleColorSetting(int defaultColor) {
        this.color = defaultColor;
    }

    public ParticleColorSetting copy() {
        ParticleColorSetting copy = new ParticleColorSetting(color);
        copy.enabled = enabled;
        copy.intensity = intensity;
        copy.amount = amount;
        copy.size = size;
        copy.duration = duration;
        return copy;
    }

    /**
     * Each channel unpacks one byte into 0..1; for 0xFF8800, red() is 1.0, green() is 136/255 ≈
     * 0.533 and blue() is 0.
     */
    public float red() {
        return ((color >> 16) & 0xFF) / 255f;
    }

    public float green() {
        return ((color >> 8) & 0xFF) / 255f;
    }

    public float blue() {
        return (color & 0xFF) / 255f;
    }
}
