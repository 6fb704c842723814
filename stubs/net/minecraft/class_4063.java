// Stand-in for Minecraft's CloudRenderMode (class_4063): off, fast, fancy.
package net.minecraft;

public enum class_4063 {
    field_18162("\"false\""),
    field_18163("\"fast\""),
    field_18164("\"true\"");

    /** Host side: the value written to options.txt. */
    public final String saved;

    class_4063(String saved) {
        this.saved = saved;
    }
}
