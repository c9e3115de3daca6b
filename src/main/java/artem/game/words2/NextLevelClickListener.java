/*
 * Holds the GameFragment and starts the animated move to the next level on every click, through
 * animateLevelChange(1).
 */
package artem.game.words2;

import android.view.View;

/**
 * A click calls animateLevelChange(1). UnlockedNextLevelClickListener does the same.
 */
class NextLevelClickListener implements View.OnClickListener {

    final GameFragment game;

    NextLevelClickListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.animateLevelChange(1);
    }
}
