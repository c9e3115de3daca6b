package artem.game.words2;

import android.app.FragmentManager;
import android.view.View;

/**
 * Builds and shows the about popup, setting every field a popup shares through statics.
 */
class AboutDialogRunnable implements Runnable {

	AboutDialogRunnable(MenuFragment owner) {
		this.owner = owner;
	}

	public void run() {
        FragmentManager fragmentManager = owner.getActivity().getFragmentManager();
        PopupDialogFragment dFragment = new PopupDialogFragment();
        dFragment.setCancelable(true);
        dFragment.setTitle(owner.getString(R.string.about_game_title));
        dFragment.setBody(owner.getString(R.string.about_game_txt));
        // The next button is hidden, so a next listener left by an earlier popup is never
        // reachable here.
        dFragment.setNextVisibility(View.GONE);
        // imageVisibility is static, so it must be set here or an earlier popup's value would
        // carry over.
        dFragment.setImage(View.GONE, null);
        dFragment.show(fragmentManager, "AppInfo");
	}

	final MenuFragment owner;
}
