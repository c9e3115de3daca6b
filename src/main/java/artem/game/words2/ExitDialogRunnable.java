/*
 * When run, shows a new ExitDialogFragment that cannot be cancelled, through the given
 * FragmentManager, under the tag "Exit".
 */
package artem.game.words2;

import android.app.FragmentManager;

class ExitDialogRunnable implements Runnable {
    final MainActivity activity;
    final FragmentManager fragmentManager;

    ExitDialogRunnable(MainActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void run() {
        ExitDialogFragment dialogExit = new ExitDialogFragment();
        // Back presses and outside touches do not close the dialog, so the user has to answer with
        // one of its buttons.
        dialogExit.setCancelable(false);
        dialogExit.show(fragmentManager, "Exit");
    }
}
