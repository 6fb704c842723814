// Stand-in for Minecraft's Particle (class_703): the values the mod sets, readable by the host.
package net.minecraft;

public class class_703 {
    public final class_2394 effect;
    public final double x;
    public final double y;
    public final double z;
    public float red = 1;
    public float green = 1;
    public float blue = 1;
    public float scale = 1;
    /** The game picks each particle's own age; the stand-in gives all the same. */
    public int maxAge = 60;

    public class_703(class_2394 effect, double x, double y, double z) {
        this.effect = effect;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_3084(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public class_703 method_3087(float scale) {
        this.scale *= scale;
        return this;
    }

    public void method_3077(int maxAge) {
        this.maxAge = maxAge;
    }
}
