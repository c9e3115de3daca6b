package artem.game.words2;

import android.view.View;

/**
 * Exit dialog button that only calls owner.a(), leaving the host running.
 */
class ActionClickListener implements View.OnClickListener {

	ActionClickListener(ExitDialogFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.a();
	}

	final ExitDialogFragment owner;
}
