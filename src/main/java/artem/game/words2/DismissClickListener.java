/*
 * Wires a button so that a click dismisses its ExitDialogFragment, keeping the owner given at
 * construction.
 */
package artem.game.words2;

import android.view.View;

/**
 * Exit dialog button that only calls owner.dismiss(), leaving the host running.
 */
class DismissClickListener implements View.OnClickListener {

	DismissClickListener(ExitDialogFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.dismiss();
	}

	final ExitDialogFragment owner;
}
