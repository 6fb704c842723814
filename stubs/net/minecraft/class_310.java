// Stand-in for Minecraft's MinecraftClient (class_310): the one client, driven by the host: ticks,
// frames drawn into a class_332, joining a world, and keyboard and mouse input.
package net.minecraft;

import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    /** The scaled window size that screens are laid out in. */
    public static final int WIDTH = 640;
    public static final int HEIGHT = 360;

    private static class_310 instance;

    public final class_315 field_1690;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_757 field_1773 = new class_757();
    public final class_327 field_1772 = new class_327();
    /** Host side: the particle manager. */
    public final class_702 particleManager = new class_702();
    private int fps;
    private int mouseX;
    private int mouseY;

    /** Host side: the game starts; it is then the one client. */
    public class_310(Path gameDir) {
        this.field_1690 = new class_315(gameDir);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    public int method_47599() {
        return fps;
    }

    /** Host side: the FPS the game measured (there is no renderer to measure). */
    public void setFps(int fps) {
        this.fps = fps;
    }

    /** Host side: one client tick, which ends by firing END_CLIENT_TICK. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Host side: one frame: the HUD (while in a world), then the open screen. */
    public class_332 render() {
        return render(new class_332(WIDTH, HEIGHT));
    }

    /** Host side: one frame drawn into the given context. */
    public class_332 render(class_332 context) {
        if (field_1724 != null) {
            HudRenderCallback.EVENT.invoker().onHudRender(context, 0f);
        }
        if (field_1755 != null) {
            field_1755.method_25394(context, mouseX, mouseY, 0f);
        }
        return context;
    }

    /** Host side: the player joins a world with the camera at the given place. */
    public void joinWorld(double x, double y, double z) {
        field_1724 = new class_746();
        field_1773.method_19418().setPos(new class_243(x, y, z));
    }

    /** Host side: a key press goes to the open screen, or else to the bindings of that key. */
    public void pressKey(int key) {
        if (field_1755 != null) {
            field_1755.keyPressed(key);
            return;
        }
        for (class_304 binding : KeyBindingHelper.BINDINGS) {
            if (binding.getKey() == key) {
                binding.press();
            }
        }
    }

    /** Host side: a left click at a point of the scaled window. */
    public void click(int x, int y) {
        mouseX = x;
        mouseY = y;
        if (field_1755 != null) {
            field_1755.mouseClicked(x, y);
        }
    }

    /** Host side: typed text, a character at a time. */
    public void type(String text) {
        for (char character : text.toCharArray()) {
            if (field_1755 != null) {
                field_1755.charTyped(character);
            }
        }
    }
}
