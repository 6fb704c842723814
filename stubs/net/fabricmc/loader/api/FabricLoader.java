// Stand-in for Fabric Loader's FabricLoader: the game's config directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Path gameDir;

    private FabricLoader(Path gameDir) {
        this.gameDir = gameDir;
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    /** Host side: the loader starts for a game directory. */
    public static void start(Path gameDir) {
        instance = new FabricLoader(gameDir);
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }
}
