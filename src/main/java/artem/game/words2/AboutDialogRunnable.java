package artem.game.words2;

import android.support.v4.app.x;
import android.view.View;

/**
 * Builds and shows the about popup, setting every field a popup shares through statics.
 */
class AboutDialogRunnable implements Runnable {

	AboutDialogRunnable(MenuFragment owner) {
		this.owner = owner;
	}

	public void run() {
        x fm = owner.j().e();
        PopupDialogFragment dFragment = new PopupDialogFragment();
        dFragment.b(true);
        dFragment.setTitle(owner.a(R.string.about_game_title));
        dFragment.setBody(owner.a(R.string.about_game_txt));
        // The next button is hidden, so a next listener left by an earlier popup is never
        // reachable here.
        dFragment.setNextVisibility(View.GONE);
        // imageVisibility is static, so it must be set here or an earlier popup's value would
        // carry over.
        dFragment.setImage(View.GONE, null);
        dFragment.a(fm, "AppInfo");
	}

	final MenuFragment owner;
}
