/*
 * Shows a hint popup that can't be cancelled, with the hint price text and no image. Its next
 * button gets a HintClickListener built with this task, so the listener can reach the game through
 * the task's game field.
 */
package artem.game.words2;

import android.app.FragmentManager;
import android.view.View;

class HintDialogTask implements Runnable {
    final GameFragment game;

    HintDialogTask(GameFragment game) {
        this.game = game;
    }

    @Override
    public void run() {
        FragmentManager fragmentManager = game.getActivity().getFragmentManager();
        PopupDialogFragment dialog = new PopupDialogFragment();
        dialog.setCancelable(false);
        dialog.setTitle(game.getString(R.string.hint_title));
        dialog.setBody(game.getString(R.string.hint_price));
        dialog.setNextText(game.getString(R.string.btn_hint_txt));
        dialog.setImage(View.GONE, null);
        dialog.setNextClickListener(new HintClickListener(this));
        dialog.show(fragmentManager, "Hint");
    }
}
