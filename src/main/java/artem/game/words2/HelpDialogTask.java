/*
 * Shows a help popup that can't be cancelled, with the help price text and no image. Its next
 * button is handled by a HelpClickListener that holds this task, which lets the listener reach the
 * game and its coin balance.
 */
package artem.game.words2;

import android.app.FragmentManager;
import android.view.View;

class HelpDialogTask implements Runnable {
    final GameFragment game;

    HelpDialogTask(GameFragment game) {
        this.game = game;
    }

    @Override
    public void run() {
        FragmentManager fragmentManager = game.getActivity().getFragmentManager();
        PopupDialogFragment dialog = new PopupDialogFragment();
        dialog.setCancelable(false);
        dialog.setTitle(game.getString(R.string.help_title));
        dialog.setBody(game.getString(R.string.help_price));
        dialog.setNextText(game.getString(R.string.btn_help_txt));
        dialog.setImage(View.GONE, null);
        dialog.setNextClickListener(new HelpClickListener(this));
        dialog.show(fragmentManager, "Help");
    }
}
