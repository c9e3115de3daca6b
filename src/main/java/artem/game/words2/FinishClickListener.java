/*
 * Click handler for the exit dialog that finishes the activity hosting that dialog.
 */
package artem.game.words2;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	FinishClickListener(ExitDialogFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.getActivity().finish();
	}

	final ExitDialogFragment owner;
}
