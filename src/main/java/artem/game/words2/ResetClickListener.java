package artem.game.words2;

import android.view.View;

/**
 * Despite the name, a click opens the leaderboards through GameFragment.showLeaderboards.
 */
class ResetClickListener implements View.OnClickListener {

    final GameFragment game;

    ResetClickListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.showLeaderboards();
    }
}
