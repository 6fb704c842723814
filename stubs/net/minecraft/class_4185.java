// Stand-in for Minecraft's ButtonWidget (class_4185): runs its press action when clicked.
package net.minecraft;

public class class_4185 extends class_339 {
    protected static final class_7841 field_40754 = new class_7841() {
    };

    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress,
                         class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** Narration is not part of the stand-in. */
    public interface class_7841 {
    }
}
