package artem.game.words2;

import android.view.View;

/**
 * A click calls animateLevelChange(1). HintAltClickListener does the same.
 */
class HintClickListener implements View.OnClickListener {

    final GameFragment game;

    HintClickListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.animateLevelChange(1);
    }
}
