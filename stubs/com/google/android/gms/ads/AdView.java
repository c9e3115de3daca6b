// Stand-in for the AdMob SDK's banner AdView: not the real service; an empty view that keeps
// the last request it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    /** Stand-in call for tests: the last request loaded, or null. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
