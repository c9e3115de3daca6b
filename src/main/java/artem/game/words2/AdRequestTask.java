package artem.game.words2;

import com.google.android.gms.ads.AdRequest;

class AdRequestTask implements Runnable {
    final GameFragment context;

    AdRequestTask(GameFragment context) {
        this.context = context;
    }

    @Override
    public void run() {
        context.adRequest = new AdRequest.Builder().build();
        // The banner is optional; a null banner is skipped.
        if (context.bannerAd != null) context.bannerAd.loadAd(context.adRequest);
        // A fresh load is skipped while a full-screen ad is loading or already loaded.
        if (!context.fullScreenAd.isLoading() && !context.fullScreenAd.isLoaded()) {
            context.fullScreenAd.loadAd(context.adRequest);
        }
        // Each run installs a new listener, replacing the earlier one.
        context.fullScreenAd.setAdListener(new AdClosedListener(this));
    }
}
