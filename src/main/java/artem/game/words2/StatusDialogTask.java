package artem.game.words2;

import android.view.View;

class StatusDialogTask implements Runnable {
    final GameFragment context;

    StatusDialogTask(GameFragment context) {
        this.context = context;
    }

    @Override
    public void run() {
        android.support.v4.app.x heap1 = context.j().e();
        PopupDialogFragment wd = new PopupDialogFragment();
        wd.b(false);
        wd.setTitle(context.a(R.string.stat_title));
        // Shows the total dictionary size, then found words out of that same total.
        wd.setBody(context.a(R.string.stat_all_word_lvl) + context.dictionary.size() + "\n" + context.a(R.string.stat_u_find) + context.foundWords.size() + " " + context.a(R.string.stat_from) + " " + (context.dictionary.size()) + "\n" + context.a(R.string.stat_stars));
        wd.setImage(View.GONE, null);
        // Informational only, so the next button is hidden.
        wd.setNextVisibility(View.GONE);
        wd.a(heap1, "Status");
    }
}
