/*
 * Client entry point: logs under the shared mod id, then loads the saved settings from
 * EvvoTraConfig once when the client starts.
 */
package com.evvotra;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EvvoTraClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger(EvvoTra.MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("Fast Links initialized!");
        EvvoTraConfig.load();
    }
}
