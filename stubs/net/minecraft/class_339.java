// Stand-in for Minecraft's ClickableWidget (class_339): the base of buttons, sliders and text
// fields, with a plain default look.
package net.minecraft;

public abstract class class_339 {
    private final int x;
    private final int y;
    public int field_22758;
    public int field_22759;
    public boolean field_22763 = true;
    private boolean hovered;
    private boolean focused;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public boolean method_49606() {
        return hovered;
    }

    public boolean method_25370() {
        return focused;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = isMouseOver(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + field_22758, y + field_22759, 0xFF404040);
        context.method_27534(class_310.method_1551().field_1772, message, x + field_22758 / 2,
                y + (field_22759 - 8) / 2, 0xFFFFFF);
    }

    /** Host side: whether a point lies on the widget. */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    /** Host side: focus follows the last click. */
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    /** Host side: a click on the widget. */
    public void onClick(double mouseX, double mouseY) {
    }
}
