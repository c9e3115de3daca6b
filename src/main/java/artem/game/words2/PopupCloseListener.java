package artem.game.words2;

import android.view.View;

/**
 * Close handler that also clears the game's congratulations flag.
 */
class PopupCloseListener implements View.OnClickListener {

	PopupCloseListener(PopupDialogFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		// Cleared before owner.dismiss() so the flag is reset whatever that call does.
		GameFragment.congratsShowing=false;
		owner.dismiss();
	}

	final PopupDialogFragment owner;
}
