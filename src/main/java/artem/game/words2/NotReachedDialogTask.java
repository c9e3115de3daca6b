package artem.game.words2;

import android.app.FragmentManager;
import android.view.View;

class NotReachedDialogTask implements Runnable {
    final GameFragment context;

    NotReachedDialogTask(GameFragment context) {
        this.context = context;
    }

    @Override
    public void run() {
        FragmentManager heap1 = context.getActivity().getFragmentManager();
        PopupDialogFragment wd = new PopupDialogFragment();
        wd.setCancelable(false);
        wd.setTitle(context.getString(R.string.notreached_title));
        // Parentheses force arithmetic before concatenation: nextLevel 20, letterCount 14 shows 6,
        // then levelNumber + 1.
        wd.setBody(context.getString(R.string.notreached_start_txt) + (Integer.valueOf(context.nextLevel) - context.letterCount) + " \n" + context.getString(R.string.notreached_end_txt) + (context.levelNumber + 1));
        wd.setImage(View.GONE, null);
        // Informational only, so the next button is hidden.
        wd.setNextVisibility(View.GONE);
        wd.show(heap1, "Not Reached");
    }
}
