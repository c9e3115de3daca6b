package artem.game.words2;

import android.view.View;

class HelpDialogTask implements Runnable {
    final GameFragment context;

    HelpDialogTask(GameFragment context) {
        this.context = context;
    }

    @Override
    public void run() {
        android.support.v4.app.x heap1 = context.j().e();
        PopupDialogFragment wd = new PopupDialogFragment();
        wd.b(false);
        wd.setTitle(context.a(R.string.help_title));
        wd.setBody(context.a(R.string.help_price));
        wd.setNextText(context.a(R.string.btn_help_txt));
        wd.setImage(View.GONE, null);
        // The help purchase happens in the click listener, not when the dialog opens.
        wd.setNextClickListener(new HelpClickListener(this));
        wd.a(heap1, "Help");
    }
}
