// Stand-in for the Supersonic SDK's factory: not the real service; getInstance() gives the one ad manager.
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {
    private static final Supersonic MANAGER = new Supersonic();

    public static Supersonic getInstance() {
        return MANAGER;
    }
}
