/*
 * Spends 9 coins on a hint. Coins are taken only when prepareMissingWords() returns true, and the
 * popup then shows hint_txt followed by randomWord.
 */
package artem.game.words2;

import android.view.View;

class HintClickListener implements View.OnClickListener {
    final HintDialogTask task;

    HintClickListener(HintDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // A balance of 8 gives -1, so the purchase dialog opens. A balance of 9 gives 0, so the
        // hint is allowed.
        if ((GameFragment.coinBalance - 9) < 0) {
            task.game.showPurchaseDialog();
        } else {
            if (task.game.prepareMissingWords()) {
                GameFragment.coinBalance -= 9;
                PopupDialogFragment.popupText.setText(task.game.getString(R.string.hint_txt) + task.game.randomWord);
                task.game.showCoins(GameFragment.coinBalance);
            }
        }
    }
}
