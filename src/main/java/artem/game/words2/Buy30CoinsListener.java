/*
 * Click handler for the purchase dialog's 30-coin option; through its task's outer fragment it
 * starts buy30Coins().
 */
package artem.game.words2;

import android.view.View;

class Buy30CoinsListener implements View.OnClickListener {

        final PurchaseDialogTask outer;

        Buy30CoinsListener(PurchaseDialogTask purchaseDialogTask) {
            outer = purchaseDialogTask;
        }

        @Override
        public void onClick(View v) {
            outer.outer.buy30Coins();
        }
    }
