// Stand-in for the AdMob SDK's AdRequest: not the real service; an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
