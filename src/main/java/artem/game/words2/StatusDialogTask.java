package artem.game.words2;

import android.app.FragmentManager;
import android.view.View;

class StatusDialogTask implements Runnable {
    final GameFragment context;

    StatusDialogTask(GameFragment context) {
        this.context = context;
    }

    @Override
    public void run() {
        FragmentManager heap1 = context.getActivity().getFragmentManager();
        PopupDialogFragment wd = new PopupDialogFragment();
        wd.setCancelable(false);
        wd.setTitle(context.getString(R.string.stat_title));
        // Shows the total dictionary size, then found words out of that same total.
        wd.setBody(context.getString(R.string.stat_all_word_lvl) + context.dictionary.size() + "\n" + context.getString(R.string.stat_u_find) + context.foundWords.size() + " " + context.getString(R.string.stat_from) + " " + (context.dictionary.size()) + "\n" + context.getString(R.string.stat_stars));
        wd.setImage(View.GONE, null);
        // Informational only, so the next button is hidden.
        wd.setNextVisibility(View.GONE);
        wd.show(heap1, "Status");
    }
}
