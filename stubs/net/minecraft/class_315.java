// Stand-in for Minecraft's GameOptions (class_315): the six video settings the mod writes, at
// vanilla's starting values, saved to options.txt in the game directory.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class class_315 {
    private final Path optionsFile;
    private final class_7172<Integer> viewDistance = new class_7172<>(12);
    private final class_7172<Double> entityDistanceScaling = new class_7172<>(1.0);
    private final class_7172<class_5365> graphicsMode = new class_7172<>(class_5365.field_25428);
    private final class_7172<class_4063> cloudRenderMode = new class_7172<>(class_4063.field_18164);
    private final class_7172<Integer> maxFps = new class_7172<>(120);
    private final class_7172<Boolean> smoothLighting = new class_7172<>(true);

    /**
     * Unlike the game, which loads options.txt when its options are built, this constructor never
     * reads the file, so every setting starts at its default.
     */
    public class_315(Path gameDir) {
        this.optionsFile = gameDir.resolve("options.txt");
    }

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }

    public class_7172<Double> method_42517() {
        return entityDistanceScaling;
    }

    public class_7172<class_5365> method_42534() {
        return graphicsMode;
    }

    public class_7172<class_4063> method_42528() {
        return cloudRenderMode;
    }

    public class_7172<Integer> method_42524() {
        return maxFps;
    }

    public class_7172<Boolean> method_41792() {
        return smoothLighting;
    }

    /**
     * Overwrites options.txt with just these six lines, where the game writes every option.
     */
    public void method_1640() {
        try {
            Files.createDirectories(optionsFile.getParent());
            Files.write(optionsFile, List.of(
                    "renderDistance:" + viewDistance.method_41753(),
                    "entityDistanceScaling:" + entityDistanceScaling.method_41753(),
                    "graphicsMode:" + graphicsMode.method_41753().saved,
                    "renderClouds:" + cloudRenderMode.method_41753().saved,
                    "maxFps:" + maxFps.method_41753(),
                    "ao:" + smoothLighting.method_41753()));
        } catch (IOException exception) {
            // A failed write throws here, while the game logs the error and carries on.
            throw new UncheckedIOException(exception);
        }
    }
}
