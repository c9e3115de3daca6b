/*
 * Forwards a click to buy9999Coins on the object held in the purchase dialog task's outer field.
 */
package artem.game.words2;

import android.view.View;

class Buy9999CoinsClickListener implements View.OnClickListener {
    final PurchaseDialogTask outer;

    Buy9999CoinsClickListener(PurchaseDialogTask outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.outer.buy9999Coins();
    }
}
