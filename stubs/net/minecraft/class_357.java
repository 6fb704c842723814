// Stand-in for Minecraft's SliderWidget (class_357): a click moves the value (0..1) to the pointer.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void onClick(double mouseX, double mouseY) {
        field_22753 = Math.max(0, Math.min(1, (mouseX - (method_46426() + 4)) / (field_22758 - 8)));
        // Both callbacks run on every click, even when the value does not change, while the game
        // applies only a value that changed.
        method_25346();
        method_25344();
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_48579(context, mouseX, mouseY, delta);
        int handleX = method_46426() + (int) (field_22753 * (field_22758 - 8));
        context.method_25294(handleX, method_46427(), handleX + 8, method_46427() + field_22759, 0x80FFFFFF);
    }
}
