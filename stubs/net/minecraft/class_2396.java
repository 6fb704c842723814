// Stand-in for Minecraft's ParticleType (class_2396). Every type here is a simple one that serves
// as its own effect, as the game's parameterless particle types do.
package net.minecraft;

public class class_2396<T extends class_2394> implements class_2394 {
    /** Host side: the registry id, such as minecraft:crit. */
    public final String id;

    public class_2396(String id) {
        this.id = id;
    }

    @Override
    public class_2396<?> method_10295() {
        return this;
    }

    @Override
    public String toString() {
        return id;
    }
}
