/*
 * Builds one AdRequest, stores it on the game fragment and loads the banner if there is one. It
 * loads the full-screen ad unless one is already loading or loaded, then sets a listener on it
 * that reacts when the ad closes.
 */
package artem.game.words2;

import com.google.android.gms.ads.AdRequest;

class AdRequestTask implements Runnable {
    final GameFragment game;

    AdRequestTask(GameFragment game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.adRequest = new AdRequest.Builder().build();
        if (game.bannerAd != null) game.bannerAd.loadAd(game.adRequest);
        if (!game.fullScreenAd.isLoading() && !game.fullScreenAd.isLoaded()) {
            game.fullScreenAd.loadAd(game.adRequest);
        }
        game.fullScreenAd.setAdListener(new AdClosedListener(this));
    }
}
