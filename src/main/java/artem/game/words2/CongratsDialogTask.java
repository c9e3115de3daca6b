/*
 * Shows a popup that can't be cancelled when a level is complete, first playing the win sound if
 * sound is on. The body gives the level number and how many letters were found. At level 500 or
 * above it ends with the last-level text and leaves the next button's listener unset. Below 500 it
 * names the next level and makes the next button share the result.
 */
package artem.game.words2;

import android.app.FragmentManager;
import android.view.View;

class CongratsDialogTask implements Runnable {
    final GameFragment game;

    CongratsDialogTask(GameFragment game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (game.soundOn) {
            game.playSound(game.winSoundId);
        }

        FragmentManager fragmentManager = game.getActivity().getFragmentManager();
        PopupDialogFragment dialog = new PopupDialogFragment();
        dialog.setCancelable(false);
        dialog.setTitle(game.getString(R.string.congrad_title));
        dialog.setNextText(game.getString(R.string.btn_congrat_txt));
        // Level 500 is the cut-off: levelNumber 500 gets last_lvl_txt with no share listener,
        // while 499 gets getLevelText(500) and a ShareClickListener.
        if (game.levelNumber >= 500) {
            dialog.setBody(game.getString(R.string.got_lvl_txt) + (game.levelNumber) + "\n" + game.getString(R.string.letters_found) + game.letterCount + "\n" + game.getString(R.string.last_lvl_txt));
        } else {
            dialog.setBody(game.getString(R.string.got_lvl_txt) + (game.levelNumber) + "\n" + game.getString(R.string.letters_found) + game.letterCount + "\n" + game.getString(R.string.next_lvl_txt) + game.getLevelText(game.levelNumber + 1));
            dialog.setNextClickListener(new ShareClickListener(this, dialog));
        }
        dialog.setImage(View.VISIBLE, game.getResources().getDrawable(R.drawable.congrad_img));
        dialog.show(fragmentManager, "Congradulatin");
    }
}
