package artem.game.words2;

import android.view.View;

/**
 * Close handler for the purchase dialog; unlike PopupCloseListener it leaves the congratulations
 * flag alone.
 */
class PurchaseCloseListener implements View.OnClickListener {

	PurchaseCloseListener(PurchaseDialogFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.dismiss();
	}

	final PurchaseDialogFragment owner;
}
