/*
 * Common entry point: loads the configuration through ConfigManager when the mod initialises, then
 * logs one confirmation line through the shared RenleVel logger.
 */
package com.renlevel;

import com.renlevel.config.ConfigManager;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenleVelMod implements ModInitializer {

    public static final String MOD_ID = "renlevel";
    public static final Logger LOGGER = LoggerFactory.getLogger("RenleVel");

    @Override
    public void onInitialize() {
        ConfigManager.load();
        LOGGER.info("RenleVel cargado correctamente.");
    }
}
