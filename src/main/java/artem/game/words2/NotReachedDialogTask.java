package artem.game.words2;

import android.view.View;

class NotReachedDialogTask implements Runnable {
    final GameFragment context;

    NotReachedDialogTask(GameFragment context) {
        this.context = context;
    }

    @Override
    public void run() {
        android.support.v4.app.x heap1 = context.j().e();
        PopupDialogFragment wd = new PopupDialogFragment();
        wd.b(false);
        wd.setTitle(context.a(R.string.notreached_title));
        // Parentheses force arithmetic before concatenation: nextLevel 20, letterCount 14 shows 6,
        // then levelNumber + 1.
        wd.setBody(context.a(R.string.notreached_start_txt) + (Integer.valueOf(context.nextLevel) - context.letterCount) + " \n" + context.a(R.string.notreached_end_txt) + (context.levelNumber + 1));
        wd.setImage(View.GONE, null);
        // Informational only, so the next button is hidden.
        wd.setNextVisibility(View.GONE);
        wd.a(heap1, "Not Reached");
    }
}
