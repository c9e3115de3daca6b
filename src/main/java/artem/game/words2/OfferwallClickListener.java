/*
 * Ties the purchase dialog's install button to the host's listener, which it reaches through
 * PurchaseDialogTask and that task's own outer field.
 */
package artem.game.words2;

import android.view.View;

class OfferwallClickListener implements View.OnClickListener {
    final PurchaseDialogTask outer;

    OfferwallClickListener(PurchaseDialogTask outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Forwards the install button's click to the fragment's listener, which opens the offerwall.
        outer.outer.listener.showOfferwall();
    }
}
