package artem.game.words2;

class ExitDialogRunnable implements Runnable {
    final MainActivity activity;
    final android.support.v4.app.x fragmentManager;

    ExitDialogRunnable(MainActivity activity, android.support.v4.app.x fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Each run creates a new dialog instance and shows it on fragmentManager under the tag "Exit".
     */
    @Override
    public void run() {
        ExitDialogFragment dialogExit = new ExitDialogFragment();
        dialogExit.b(false);
        dialogExit.a(fragmentManager, "Exit");
    }
}
