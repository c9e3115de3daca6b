/*
 * Click handler for the purchase dialog's 200-coin option; through its task's outer fragment it
 * starts buy200Coins().
 */
package artem.game.words2;

import android.view.View;

class Buy200CoinsListener implements View.OnClickListener {

        final PurchaseDialogTask outer;

        Buy200CoinsListener(PurchaseDialogTask purchaseDialogTask) {
            outer = purchaseDialogTask;
        }

        @Override
        public void onClick(View v) {
            outer.outer.buy200Coins();
        }
    }
