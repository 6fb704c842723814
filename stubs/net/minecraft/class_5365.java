// Stand-in for Minecraft's GraphicsMode (class_5365).
package net.minecraft;

public enum class_5365 {
    field_25427("0"),
    field_25428("1");

    /** Host side: the value written to options.txt. */
    public final String saved;

    class_5365(String saved) {
        this.saved = saved;
    }
}
