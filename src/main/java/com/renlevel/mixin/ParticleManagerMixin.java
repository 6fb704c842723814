/*
 * Filters and restyles client particles where the particle manager adds them, reading the shared
 * config from ConfigManager on every call. The HEAD hook can cancel a spawn by returning null; the
 * RETURN hook then works on the particle the method returned and scales its color, size and
 * lifetime from the category's ParticleColorSetting. An effect that maps to no category key skips
 * the toggle and the restyling, but still goes through culling and the limiter.
 */
package com.renlevel.mixin;

import com.renlevel.config.ConfigManager;
import com.renlevel.config.RenleVelConfig;
import com.renlevel.config.ParticleColorSetting;
import com.renlevel.particle.ParticleColorUtil;
import com.renlevel.particle.ParticleLimiter;

import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts the particle manager's addParticle.
 *
 * HEAD: cancels the spawn if the particle category is disabled, culling rejects it
 *        (particles spawned far from the camera), or the particle limiter is full.
 * RETURN: for particles that survived, applies the configured color, size and duration.
 */
@Mixin(class_702.class)
public abstract class ParticleManagerMixin {

    @Inject(method = "addParticle(Lnet/minecraft/particle/ParticleEffect;DDDDDD)Lnet/minecraft/client/particle/Particle;",
            at = @At("HEAD"), cancellable = true)
    private void renlevel$filterSpawn(class_2394 parameters, double x, double y, double z,
                                           double velocityX, double velocityY, double velocityZ,
                                           CallbackInfoReturnable<class_703> cir) {
        // The limiter comes last, so spawns rejected by the toggle or culling never reach
        // ParticleLimiter.tryAcquire and take nothing from its budget.
        RenleVelConfig config = ConfigManager.get();
        // With the mod off, neither hook changes anything, and the limiter is not consulted.
        if (!config.modEnabled) {
            return;
        }

        // 1) Category toggle.
        String key = ParticleColorUtil.keyFor(parameters);
        if (key != null) {
            ParticleColorSetting setting = config.particleSettings.get(key);
            // A category absent from the map gives a null setting and counts as enabled.
            if (setting != null && !setting.enabled) {
                cir.setReturnValue(null);
                cir.cancel();
                return;
            }
        }

        // 2) Culling: skip particles spawned far from the camera.
        if (config.particleCulling) {
            class_310 client = class_310.method_1551();
            // When client.field_1773 is null there is no camera to measure from, so culling is
            // skipped rather than rejecting the spawn.
            if (client.field_1773 != null) {
                class_4184 camera = client.field_1773.method_19418();
                class_243 camPos = camera.method_19326();
                double dx = x - camPos.field_1352;
                double dy = y - camPos.field_1351;
                double dz = z - camPos.field_1350;
                // Comparing squared distances avoids a square root: an offset of (20, 20, 20)
                // gives 1200 > 32² = 1024 and is culled, even though each axis is within 32.
                double distSq = dx * dx + dy * dy + dz * dz;
                double maxDist = 32.0; // culling radius in blocks
                if (distSq > maxDist * maxDist) {
                    cir.setReturnValue(null);
                    cir.cancel();
                    return;
                }
            }
        }

        // 3) Limiter: count this spawn against the particle budget.
        if (!ParticleLimiter.tryAcquire()) {
            cir.setReturnValue(null);
            cir.cancel();
        }
    }

    @Inject(method = "addParticle(Lnet/minecraft/particle/ParticleEffect;DDDDDD)Lnet/minecraft/client/particle/Particle;",
            at = @At("RETURN"))
    private void renlevel$recolor(class_2394 parameters, double x, double y, double z,
                                       double velocityX, double velocityY, double velocityZ,
                                       CallbackInfoReturnable<class_703> cir) {
        RenleVelConfig config = ConfigManager.get();
        if (!config.modEnabled) {
            return;
        }

        class_703 particle = cir.getReturnValue();
        // Null when the particle manager created nothing, so there is nothing to restyle.
        if (particle == null) {
            return;
        }

        String key = ParticleColorUtil.keyFor(parameters);
        if (key == null) {
            return;
        }

        ParticleColorSetting setting = config.particleSettings.get(key);
        // Disabled categories were already cancelled at HEAD; this also skips categories absent
        // from the map, which HEAD lets through.
        if (setting == null || !setting.enabled) {
            return;
        }

        // Each channel is scaled by intensity: 0xFF8800 at intensity 0.5 passes about (0.5, 0.267,
        // 0).
        particle.method_3084(setting.red() * setting.intensity,
                setting.green() * setting.intensity,
                setting.blue() * setting.intensity);

        // Apply size and duration if modified from defaults.
        if (setting.size != 1.0f) {
            // Size is passed on only when it differs from exactly 1.0, so the default leaves the
            // particle as spawned.
            particle.method_3087(setting.size);
        }
        if (setting.duration != 1.0f) {
            // Scales a 20-tick base: duration 1.5 gives 30, and 0.01 rounds to 0 and is raised to
            // 1; a duration of exactly 1.0 never reaches this and keeps the particle's own
            // lifetime.
            int newMaxAge = Math.max(1, Math.round(20 * setting.duration));
            particle.method_3077(newMaxAge);
        }
    }
}
