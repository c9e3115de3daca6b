/*
 * Forwards a click to buy750Coins on the object held in the purchase dialog task's outer field.
 */
package artem.game.words2;

import android.view.View;

class Buy750CoinsClickListener implements View.OnClickListener {
    final PurchaseDialogTask outer;

    Buy750CoinsClickListener(PurchaseDialogTask outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.outer.buy750Coins();
    }
}
