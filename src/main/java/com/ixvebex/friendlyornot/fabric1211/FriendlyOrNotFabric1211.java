/*
 * Fabric entry point that loads the mod config from Fabric's config directory, then runs the
 * shared common initialization, in that order.
 */
package com.ixvebex.friendlyornot.fabric1211;

import com.ixvebex.friendlyornot.FriendlyOrNotCommon;
import com.ixvebex.friendlyornot.FriendlyOrNotConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class FriendlyOrNotFabric1211 implements ModInitializer {
    @Override
    public void onInitialize() {
        FriendlyOrNotConfig.load(FabricLoader.getInstance().getConfigDir());
        FriendlyOrNotCommon.init();
    }
}
