// Stand-in for Minecraft's ParticleManager (class_702): method_3056 creates and keeps a particle,
// and carries the mixin injections that the loader stand-in applied to it, as Mixin would.
package net.minecraft;

import java.lang.invoke.MethodHandle;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Launcher;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Runs HEAD handlers, returning early once one cancels, then stores a particle and runs RETURN
 * handlers.
 */
public class class_702 {
    private static final String ADD_PARTICLE =
            "net/minecraft/class_702.method_3056(Lnet/minecraft/class_2394;DDDDDD)Lnet/minecraft/class_703;";

    /** Host side: the live particles. */
    public final List<class_703> particles = new ArrayList<>();

    public class_703 method_3056(class_2394 effect, double x, double y, double z,
                                 double velocityX, double velocityY, double velocityZ) {
        CallbackInfoReturnable<class_703> head = new CallbackInfoReturnable<>("method_3056", true);
        for (MethodHandle handler : Launcher.injections(ADD_PARTICLE, "HEAD")) {
            call(handler, effect, x, y, z, velocityX, velocityY, velocityZ, head);
            if (head.isCancelled()) {
                return head.getReturnValue();
            }
        }
        // The game gives null for an effect without a factory; this always builds one.
        class_703 particle = new class_703(effect, x, y, z);
        particles.add(particle);
        CallbackInfoReturnable<class_703> atReturn = new CallbackInfoReturnable<>("method_3056", false, particle);
        for (MethodHandle handler : Launcher.injections(ADD_PARTICLE, "RETURN")) {
            call(handler, effect, x, y, z, velocityX, velocityY, velocityZ, atReturn);
        }
        return particle;
    }

    private static void call(MethodHandle handler, Object... args) {
        try {
            handler.invokeWithArguments(args);
        } catch (RuntimeException | Error exception) {
            throw exception;
        } catch (Throwable throwable) {
            throw new IllegalStateException(throwable);
        }
    }
}
