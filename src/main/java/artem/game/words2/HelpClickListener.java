/*
 * Handles the help dialog's button. With fewer than 3 coins it opens the purchase dialog.
 * Otherwise, if the game finds a missing word, it charges 3 coins, writes that word with its end
 * masked into the shared popup text, and updates the coin display.
 */
package artem.game.words2;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final HelpDialogTask task;

    HelpClickListener(HelpDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // A balance of 2 gives -1 and opens the purchase dialog; a balance of 3 gives 0 and
        // passes.
        if ((GameFragment.coinBalance - 3) < 0) {
            task.game.showPurchaseDialog();
        } else {
            // Coins are charged only when prepareMissingWords returns true.
            if (task.game.prepareMissingWords()) {
                GameFragment.coinBalance -= 3;
                // Show the word with its last letters masked
                if (task.game.randomWord.toString().length() == 3) {
                    String word = task.game.randomWord.toString();
                    String shown = word.substring(0, word.length() - 1);
                    PopupDialogFragment.popupText.setText(task.game.getString(R.string.help_txt) + shown + "*");
                } else {
                    String word = task.game.randomWord.toString();
                    String shown = word.substring(0, word.length() - 2);
                    PopupDialogFragment.popupText.setText(task.game.getString(R.string.help_txt) + shown + "**");
                }
                task.game.showCoins(GameFragment.coinBalance);
            }
        }
    }
}
