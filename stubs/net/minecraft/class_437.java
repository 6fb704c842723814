// Stand-in for Minecraft's Screen (class_437): holds and draws its widgets; clicks go to the
// widget under the pointer, typing to the focused text field, Escape closes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    public final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Host side: the game initialises a screen when it is set. */
    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37067() {
        children.clear();
        focused = null;
    }

    /** Host side: the widgets, in the order they were added. */
    public List<class_339> children() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    /** Host side: a mouse click. The widget may rebuild the screen, so the list is copied. */
    public void mouseClicked(double mouseX, double mouseY) {
        for (class_339 child : List.copyOf(children)) {
            if (child.field_22763 && child.isMouseOver(mouseX, mouseY)) {
                if (focused != null) {
                    focused.setFocused(false);
                }
                focused = child;
                child.setFocused(true);
                child.onClick(mouseX, mouseY);
                return;
            }
        }
    }

    /** Host side: a key press while the screen is open. */
    public void keyPressed(int key) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
        } else if (key == GLFW.GLFW_KEY_BACKSPACE && focused instanceof class_342 field) {
            field.backspace();
        }
    }

    /** Host side: a typed character goes to the focused text field. */
    public void charTyped(char character) {
        if (focused instanceof class_342 field) {
            field.charTyped(character);
        }
    }
}
