/*
 * Holds the GameFragment and starts the animated move to the next level on every click, through
 * animateLevelChange(1).
 */
package artem.game.words2;

import android.view.View;

/**
 * A click calls animateLevelChange(1). NextLevelClickListener does the same.
 */
class UnlockedNextLevelClickListener implements View.OnClickListener {

    final GameFragment game;

    UnlockedNextLevelClickListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.animateLevelChange(1);
    }
}
