package com.renlevel.client;

import com.renlevel.client.hud.ProfileHudRenderer;
import com.renlevel.config.PerformanceProfile;

/** Forwards profile change notifications to the profile HUD. */
public final class ProfileHud {

    private ProfileHud() {}

    /**
     * Both automatic and key-driven profile switches reach the HUD through here.
     */
    public static void notifyProfileChanged(PerformanceProfile profile) {
        ProfileHudRenderer.show(profile);
    }
}
