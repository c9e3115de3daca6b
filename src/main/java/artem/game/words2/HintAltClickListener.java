package artem.game.words2;

import android.view.View;

/**
 * A click calls animateLevelChange(1). HintClickListener does the same.
 */
class HintAltClickListener implements View.OnClickListener {

    final GameFragment game;

    HintAltClickListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.animateLevelChange(1);
    }
}
