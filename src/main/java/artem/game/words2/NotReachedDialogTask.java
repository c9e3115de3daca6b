/*
 * Shows a popup that can't be cancelled, with no image and no next button, saying how many more
 * letters are needed to reach the next level.
 */
package artem.game.words2;

import android.app.FragmentManager;
import android.view.View;

class NotReachedDialogTask implements Runnable {
    final GameFragment game;

    NotReachedDialogTask(GameFragment game) {
        this.game = game;
    }

    @Override
    public void run() {
        FragmentManager fragmentManager = game.getActivity().getFragmentManager();
        PopupDialogFragment dialog = new PopupDialogFragment();
        dialog.setCancelable(false);
        dialog.setTitle(game.getString(R.string.notreached_title));
        // Letters still needed are lettersForNextLevel, passed through Integer.valueOf, minus
        // letterCount. For example, 40 needed with 25 found shows 15, with the target given as
        // levelNumber + 1.
        dialog.setBody(game.getString(R.string.notreached_start_txt) + (Integer.valueOf(game.lettersForNextLevel) - game.letterCount) + " \n" + game.getString(R.string.notreached_end_txt) + (game.levelNumber + 1));
        dialog.setImage(View.GONE, null);
        dialog.setNextVisibility(View.GONE);
        dialog.show(fragmentManager, "Not Reached");
    }
}
