package com.renlevel.client.hud;

import com.renlevel.config.ConfigManager;
import com.renlevel.config.RenleVelConfig;
import com.renlevel.config.PerformanceProfile;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Shows a small "Performance profile changed" text for a few seconds after the profile changes.
 * The message persists for {@link #DISPLAY_DURATION_MS} and fades out at the end.
 */
public final class ProfileHudRenderer {
    private static final long DISPLAY_DURATION_MS = 2500L;

    /**
     * Null means nothing to draw. render() clears it once the display time has passed.
     */
    private static String message = null;
    private static long shownAtMs = 0L;

    private ProfileHudRenderer() {
    }

    /** Record that the profile just changed; the overlay fades out after a few seconds. */
    public static void show(PerformanceProfile profile) {
        // The text is resolved to a plain string once, here, so render() does not translate it
        // again each frame. A second call replaces the message and restarts the timer.
        message = class_2561.method_43469("renlevel.hud.profile_changed", class_2561.method_43471(profile.translationKey()).getString()).getString();
        shownAtMs = System.currentTimeMillis();
    }

    /** Draws the message (no-op when expired, not set or disabled in the config). */
    public static void render(class_332 context) {
        if (message == null) {
            return;
        }
        RenleVelConfig config = ConfigManager.get();
        // Returns before the expiry check, so the message is kept while the HUD is off and is
        // cleared on the first render after the HUD is turned back on.
        if (!config.showProfileHud) {
            return;
        }

        long elapsed = System.currentTimeMillis() - shownAtMs;
        if (elapsed > DISPLAY_DURATION_MS) {
            message = null;
            return;
        }

        class_310 client = class_310.method_1551();
        int x = 8;
        int y = 8;
        int width = client.field_1772.method_1727(message);

        // Fade hudAlpha (background) and full-opacity text, both over the last 500ms.
        float fade = elapsed > 2000L ? (DISPLAY_DURATION_MS - elapsed) / 500f : 1f;
        // The fade stays at 1 until 2000 ms and then falls linearly to 0 at 2500 ms. At 2250 ms it
        // is 0.5, so a hudAlpha of 0.55 gives (int)(0.55*0.5*255) = 70.
        int bgAlpha = (int) (config.hudAlpha * fade * 255) & 0xFF;
        int bg = (bgAlpha << 24) | (config.hudColor & 0x00FFFFFF);
        // The text alpha is 255 scaled by the same fade, so it is 127 at 2250 ms. It stays at least
        // 4, as the font renderer draws an alpha under 4 fully opaque.
        int textArgb = (Math.max(4, (int) (fade * 255)) << 24) | 0xFFFFFF;

        // The box pads the text by 5 px on each side, 4 px above, and reaches 13 px below y.
        context.method_25294(x - 5, y - 4, x + width + 5, y + 13, bg);
        context.method_51433(client.field_1772, message, x, y, textArgb, true);
    }
}
