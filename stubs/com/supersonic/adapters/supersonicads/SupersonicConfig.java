// Stand-in for the Supersonic SDK's config: not the real service; only the client-side callbacks flag.
package com.supersonic.adapters.supersonicads;

public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();
    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setClientSideCallbacks(boolean on) {
        clientSideCallbacks = on;
    }

    public boolean isClientSideCallbacks() {
        return clientSideCallbacks;
    }
}
