/*
 * Shows a statistics popup that can't be cancelled, with no image and no next button.
 */
package artem.game.words2;

import android.app.FragmentManager;
import android.view.View;

class StatusDialogTask implements Runnable {
    final GameFragment game;

    StatusDialogTask(GameFragment game) {
        this.game = game;
    }

    @Override
    public void run() {
        FragmentManager fragmentManager = game.getActivity().getFragmentManager();
        PopupDialogFragment dialog = new PopupDialogFragment();
        dialog.setCancelable(false);
        dialog.setTitle(game.getString(R.string.stat_title));
        // The dictionary size is shown as the level's total and again after "from". For example,
        // 12 words found in an 80-word dictionary reads 80, then 12 from 80.
        dialog.setBody(game.getString(R.string.stat_all_word_lvl) + game.dictionary.size() + "\n" + game.getString(R.string.stat_u_find) + game.foundWords.size() + " " + game.getString(R.string.stat_from) + " " + (game.dictionary.size()) + "\n" + game.getString(R.string.stat_stars));
        dialog.setImage(View.GONE, null);
        dialog.setNextVisibility(View.GONE);
        dialog.show(fragmentManager, "Status");
    }
}
