// Stand-in for Minecraft's MutableText (class_5250): a literal or a translation key with
// arguments, plus the literal text appended to it.
package net.minecraft;

import java.util.Arrays;

public class class_5250 implements class_2561 {
    private final String textOrKey;
    /** Null for a literal. */
    private final Object[] args;
    private final StringBuilder appended = new StringBuilder();

    class_5250(String textOrKey, Object[] args) {
        this.textOrKey = textOrKey;
        this.args = args;
    }

    public class_5250 method_27693(String text) {
        appended.append(text);
        return this;
    }

    @Override
    public String getString() {
        if (args == null) {
            return textOrKey + appended;
        }
        Object[] values = Arrays.stream(args)
                .map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray();
        return String.format(LANGUAGE.getOrDefault(textOrKey, textOrKey), values) + appended;
    }
}
