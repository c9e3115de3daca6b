package artem.game.words2;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final AdRequestTask requester;

    AdClosedListener(AdRequestTask requester) {
        this.requester = requester;
    }

    @Override
    public void onAdClosed() {
        // After a full-screen ad closes, new ads are requested.
        super.onAdClosed();
        requester.game.requestAds();
    }
}
