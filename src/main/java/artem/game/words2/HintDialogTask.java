package artem.game.words2;

import android.view.View;

class HintDialogTask implements Runnable {
    final GameFragment context;

    HintDialogTask(GameFragment context) {
        this.context = context;
    }

    @Override
    public void run() {
        android.support.v4.app.x heap1 = context.j().e();
        PopupDialogFragment wd = new PopupDialogFragment();
        wd.b(false);
        wd.setTitle(context.a(R.string.hint_title));
        wd.setBody(context.a(R.string.hint_price));
        wd.setNextText(context.a(R.string.btn_hint_txt));
        wd.setImage(View.GONE, null);
        // The hint purchase happens in the click listener, not when the dialog opens.
        wd.setNextClickListener(new HintClickListener2(this));
        wd.a(heap1, "Hint");
    }
}
