/*
 * Client entry point: loads the config and registers keys. Each client tick then starts particle
 * counting, updates the FPS monitor, copies the particle count and handles key presses. The HUD
 * callback draws the profile overlay on each HUD render.
 */
package com.renlevel.client;

import com.renlevel.client.gui.RenleVelScreen;
import com.renlevel.client.hud.ProfileHudRenderer;
import com.renlevel.config.ConfigManager;
import com.renlevel.config.RenleVelConfig;
import com.renlevel.particle.ParticleLimiter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;

public class RenleVelClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ConfigManager.load();
        // Keys are registered before the tick handler, so OPEN_MENU and CYCLE_PROFILE are non-null
        // when it first runs.
        KeyBindings.register();

        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> ProfileHudRenderer.render(drawContext));
    }

    private void onClientTick(class_310 client) {
        // Begin a new particle-counting tick.
        ParticleLimiter.onTickStart();
        FpsMonitor.tick(client);
        FpsMonitor.setLastParticleCount(ParticleLimiter.getLastTickCount());

        // Key handling waits while field_1724 is null, but the FPS and particle bookkeeping above
        // still runs.
        if (client.field_1724 == null) return;

        // method_1436 is polled in a loop so every queued press is drained; the menu opens only
        // when field_1755 is null.
        while (KeyBindings.OPEN_MENU.method_1436()) {
            if (client.field_1755 == null) {
                client.method_1507(new RenleVelScreen(null));
            }
        }

        while (KeyBindings.CYCLE_PROFILE.method_1436()) {
            RenleVelConfig config = ConfigManager.get();
            // Each press advances one profile and saves it; unlike the FPS monitor, this path does
            // not call OptimizationApplier.
            config.performanceProfile = config.performanceProfile.next();
            ProfileHud.notifyProfileChanged(config.performanceProfile);
            ConfigManager.save();
        }
    }
}
