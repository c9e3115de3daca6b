package artem.game.words2;

import android.view.View;

/**
 * Like ResetClickListener, a click opens the leaderboards rather than shuffling.
 */
class ShuffleClickListener implements View.OnClickListener {

    final GameFragment game;

    ShuffleClickListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.showLeaderboards();
    }
}
