/*
 * When run, calls fullScroll(FOCUS_RIGHT), which jumps the given HorizontalScrollView to the right
 * end of its content.
 */
package artem.game.words2;

import android.view.View;
import android.widget.HorizontalScrollView;

class ScrollToEndRunnable implements Runnable {
    final GameFragment game;

    final HorizontalScrollView scrollView;

    ScrollToEndRunnable(GameFragment game, HorizontalScrollView scrollView) {
        this.game = game;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
