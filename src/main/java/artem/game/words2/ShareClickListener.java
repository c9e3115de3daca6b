/*
 * Share button for the level-complete popup. It builds a plain-text message with the letter count,
 * the level number and a store link made from the market URI plus the package name. It then opens
 * a chooser for ACTION_SEND and dismisses the popup.
 */
package artem.game.words2;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final CongratsDialogTask task;
    final PopupDialogFragment dialog;

    ShareClickListener(CongratsDialogTask task, PopupDialogFragment dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String shareText = task.game.getString(R.string.i_found) + task.game.letterCount + " " + task.game.getString(R.string.letters_on_lvl) + (task.game.levelNumber) + "! \n" + task.game.getString(R.string.in_game) + task.game.getString(R.string.market_long_uri) + task.game.getContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, task.game.getString(R.string.words_from_word));
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        task.game.startActivity(Intent.createChooser(intent, task.game.getString(R.string.new_record)));
        // The dismiss comes after startActivity, so the popup stays open if starting the chooser
        // throws.
        dialog.dismiss();
    }
}
