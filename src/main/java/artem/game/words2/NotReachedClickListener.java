/*
 * Keeps the GameFragment given at construction and sends every click to showNotReached, whatever
 * the view that was clicked.
 */
package artem.game.words2;

import android.view.View;

/**
 * The next button while the next level is locked: like LastLevelClickListener, a click shows the
 * not-reached popup.
 */
class NotReachedClickListener implements View.OnClickListener {

    final GameFragment game;

    NotReachedClickListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.showNotReached();
    }
}
