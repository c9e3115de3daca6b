/*
 * Holds the GameFragment it was built with and forwards each click to its showNotReached, with no
 * checks of its own.
 */
package artem.game.words2;

import android.view.View;

/**
 * The next button at the last level: a click shows the not-reached popup through
 * GameFragment.showNotReached.
 */
class LastLevelClickListener implements View.OnClickListener {

    final GameFragment game;

    LastLevelClickListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.showNotReached();
    }
}
