/*
 * Loads the config from Fabric's config directory before the common init runs, so the settings are
 * ready before anything reads them.
 */
package com.ixvebex.friendlyornot.fabric;

import com.ixvebex.friendlyornot.FriendlyOrNotCommon;
import com.ixvebex.friendlyornot.FriendlyOrNotConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class FriendlyOrNotFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        FriendlyOrNotConfig.load(FabricLoader.getInstance().getConfigDir());
        FriendlyOrNotCommon.init();
    }
}
