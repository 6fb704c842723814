// Stand-in for Minecraft's TextFieldWidget (class_342): a click focuses it; typed characters and
// Backspace edit its text, each change running the listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> listener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (listener != null) {
            listener.accept(this.text);
        }
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    public String method_1882() {
        return text;
    }

    /** Host side: a typed character. */
    public void charTyped(char character) {
        // Typing always appends at the end and Backspace always drops the last character, because
        // this stub has no cursor or selection, unlike the game's text field.
        if (text.length() < maxLength) {
            method_1852(text + character);
        }
    }

    /** Host side: Backspace. */
    public void backspace() {
        if (!text.isEmpty()) {
            method_1852(text.substring(0, text.length() - 1));
        }
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + field_22758, y + field_22759, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + field_22758 - 1, y + field_22759 - 1, 0xFF000000);
        context.method_51433(textRenderer, text, x + 4, y + (field_22759 - 8) / 2, 0xE0E0E0, true);
    }
}
