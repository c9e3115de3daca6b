package artem.game.words2;

import android.content.IntentFilter;

import artem.game.words2.billing.BillingHelper;
import artem.game.words2.billing.BillingResult;
import artem.game.words2.billing.IabException;
import artem.game.words2.billing.PurchasesUpdatedReceiver;

/**
 * Runs when billing setup ends. On failure it shows the result. On success it acts only if the
 * fragment still holds a billing helper, because onDestroy() sets it to null.
 */
class BillingSetupListener implements BillingHelper.SetupListener {
        final GameFragment outer;

        BillingSetupListener(GameFragment gameFragment) {
            outer = gameFragment;
        }

        @Override
        public void onSetupFinished(BillingResult result) {
            if (!result.isSuccess()) {
                // if we can't use the android billing service
                outer.showError(outer.getString(
                        R.string.billing_setup_error)
                        + result);
            }
            else if (outer.billing != null) {
                // The receiver registered here is unregistered in onDestroy().
                outer.purchaseReceiver = new PurchasesUpdatedReceiver(outer);
                IntentFilter filter = new IntentFilter(
                        "com.android.vending.billing.PURCHASES_UPDATED");
                outer.getContext().registerReceiver(outer.purchaseReceiver, filter);
                try {
                    // run a query to get inventory immediately
                    outer.billing.queryInventoryAsync(outer.queryListener);
                } catch (IabException e) {
                    outer.showError(outer.getString(
                            R.string.flow_billing_error));
                }
            }
        }
}
