/*
 * Builds and shows the about-game popup when run: a cancelable PopupDialogFragment with the game's
 * about title and text, no next button and no image.
 */
package artem.game.words2;

import android.app.FragmentManager;
import android.view.View;

class AboutDialogRunnable implements Runnable {

	AboutDialogRunnable(MenuFragment owner) {
		this.owner = owner;
	}

	public void run() {
        FragmentManager fragmentManager = owner.getActivity().getFragmentManager();
        PopupDialogFragment dialog = new PopupDialogFragment();
        dialog.setCancelable(true);
        dialog.setTitle(owner.getString(R.string.about_game_title));
        dialog.setBody(owner.getString(R.string.about_game_txt));
        // GONE rather than INVISIBLE, so the hidden next button and image take up no room in the
        // popup layout.
        dialog.setNextVisibility(View.GONE);
        dialog.setImage(View.GONE, null);
        dialog.show(fragmentManager, "AppInfo");
	}

	final MenuFragment owner;
}
