package com.quateto.tensura_better_subs.fabric;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric entry point; all setup is passed on to the common BetterSubs.init().
 */
public final class BetterSubs implements ModInitializer {
    @Override
    public void onInitialize() {
        // This method is invoked by the Fabric mod loader when it is ready
        // to load your mod. You can access Fabric and Common code in this
        // project.

        // Use Fabric to bootstrap the Common mod.
        com.quateto.tensura_better_subs.BetterSubs.init();
    }
}
