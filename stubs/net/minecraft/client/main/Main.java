// Example host, standing in for starting the game with the mod installed: launches in run/, joins
// a world, ticks, spawns particles near and far from the camera, presses R to open the mod's
// screen, draws one frame and saves it to run/screenshots/, printing what happened.
package net.minecraft.client.main;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_2396;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_703;

import org.lwjgl.glfw.GLFW;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Path gameDir = Path.of("run");
        class_310 client = Launcher.launch(gameDir);
        System.out.println("Config file: " + FabricLoader.getInstance().getConfigDir().resolve("renlevel.json").toAbsolutePath());

        client.joinWorld(0, 64, 0);
        client.setFps(90);
        client.tick();
        spawn(client, class_2398.field_11209, 2, 64, 1, "hit, near");
        spawn(client, class_2398.field_11205, 1, 65, 2, "critical, near");
        spawn(client, class_2398.field_11240, 0, 64, 3, "fire, near");
        spawn(client, class_2398.field_11205, 40, 64, 0, "critical, 40 blocks away");
        client.tick();

        client.pressKey(GLFW.GLFW_KEY_R);
        client.tick();
        System.out.println("Open screen: " + (client.field_1755 == null ? "none" : client.field_1755.field_22785.getString()));
        Path screenshot = gameDir.resolve("screenshots/renlevel.png");
        client.render().save(screenshot);
        System.out.println("Screenshot: " + screenshot.toAbsolutePath());
    }

    private static void spawn(class_310 client, class_2396<?> type, double x, double y, double z, String what) {
        class_703 particle = client.particleManager.method_3056(type, x, y, z, 0, 0, 0);
        System.out.println(type.id + " (" + what + "): " + (particle == null ? "stopped"
                : String.format("spawned, colour %.2f %.2f %.2f", particle.red, particle.green, particle.blue)));
    }
}
