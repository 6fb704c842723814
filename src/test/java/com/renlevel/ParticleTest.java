package com.renlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.class_2398;
import net.minecraft.class_703;

import org.junit.jupiter.api.Test;

class ParticleTest {

    /** Spawns hits near the camera until one is stopped; returns how many spawned. */
    private static int spawnedUntilStopped(Game game) {
        int spawned = 0;
        while (spawned < 200 && game.spawn(class_2398.field_11209, 1, 64, 1) != null) {
            spawned++;
        }
        return spawned;
    }

    @Test
    void filterStopsDisabledFarAndOverBudgetParticles() throws Exception {
        Game game = Game.start().joined();
        assertNull(game.spawn(class_2398.field_11240, 1, 64, 1), "fire is disabled");
        assertNull(game.spawn(class_2398.field_11205, 40, 64, 0), "far from the camera");
        assertEquals(25, spawnedUntilStopped(game), "500 a second is 25 a tick");
        assertEquals(25, game.client.particleManager.particles.size());
    }

    @Test
    void styleAppliesColourIntensitySizeAndDuration() throws Exception {
        Game game = Game.start("{\"particleSettings\": {\"hit\": {\"enabled\": true, \"color\": 16744448,"
                + " \"intensity\": 0.5, \"size\": 2.0, \"duration\": 1.5}}}").joined();
        class_703 hit = game.spawn(class_2398.field_11209, 1, 64, 1);
        assertEquals(0.5f, hit.red, 1e-6);
        assertEquals(0.5f * 128 / 255, hit.green, 1e-6);
        assertEquals(0f, hit.blue);
        assertEquals(2f, hit.scale);
        assertEquals(30, hit.maxAge);
        class_703 crit = game.spawn(class_2398.field_11205, 1, 64, 1);
        assertEquals(1f, crit.scale, "size 1.0 leaves the particle's own");
        assertEquals(60, crit.maxAge, "duration 1.0 leaves the particle's own");
    }

    @Test
    void budgetIsLimitOverTwentyAtLeastOneAndResetsEachTick() throws Exception {
        Game game = Game.start("{\"particleLimit\": 100}").joined();
        assertEquals(5, spawnedUntilStopped(game));
        game.client.tick();
        assertEquals(5, spawnedUntilStopped(game));
        assertEquals(1, spawnedUntilStopped(Game.start("{\"particleLimit\": 10}").joined()));
        assertEquals(200, spawnedUntilStopped(Game.start("{\"particleLimit\": 0}").joined()), "0 is no limit");
    }

    @Test
    void cullingStopsParticlesBeyondThirtyTwoBlocks() throws Exception {
        Game game = Game.start().joined();
        assertNotNull(game.spawn(class_2398.field_11209, 0, 64, 32));
        assertNull(game.spawn(class_2398.field_11209, 0, 64, 32.01));
        assertNull(game.spawn(class_2398.field_11209, 20, 84, 20));
        Game noCulling = Game.start("{\"particleCulling\": false}").joined();
        assertNotNull(noCulling.spawn(class_2398.field_11209, 0, 64, 500));
    }

    @Test
    void modSwitchedOffLeavesParticlesUntouched() throws Exception {
        Game game = Game.start("{\"modEnabled\": false, \"particleLimit\": 20}").joined();
        class_703 fire = game.spawn(class_2398.field_11240, 0, 64, 100);
        assertNotNull(fire);
        assertEquals(1f, fire.green);
        class_703 hit = game.spawn(class_2398.field_11209, 1, 64, 1);
        assertEquals(1f, hit.green, "not recoloured");
        assertEquals(200, spawnedUntilStopped(game), "no budget");
    }
}
