// Stand-in for the AdMob SDK's MobileAds: not the real service; it only keeps the app id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String id) {
        appId = id;
    }
}
