package artem.game.words2;

import artem.game.words2.billing.BillingHelper;
import artem.game.words2.billing.BillingResult;
import artem.game.words2.billing.IabException;
import artem.game.words2.billing.Purchase;

class PurchaseFinishedListener implements BillingHelper.PurchaseFinishedCallback {
    final GameFragment context;

    PurchaseFinishedListener(GameFragment context) {
        this.context = context;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        // Results that arrive after billing has been set to null are ignored.
        if (context.billing == null) return;
        if (result.isFailure()) {
            context.showError(context.getString(R.string.billing_error) + result);
        } else if (!context.consumePurchase(purchase)) {
            context.showError(context.getString(R.string.authen_billing_error));
        } else if (purchase.getSku().equals("30_coins")) {
            try {
                context.billing.consume(purchase, context.billingStateListener);
            } catch (IabException e) {
                context.showError(context.getString(R.string.add_coins_error));
            }
        } else if (purchase.getSku().equals("200_coins")) {
            try {
                context.billing.consume(purchase, context.billingStateListener);
            } catch (IabException e) {
                context.showError(context.getString(R.string.add_coins_error));
            }
        } else if (purchase.getSku().equals("750_coins")) {
            try {
                context.billing.consume(purchase, context.billingStateListener);
            } catch (IabException e) {
                context.showError(context.getString(R.string.add_coins_error));
            }
        } else if (purchase.getSku().equals("9999_coins")) {
            try {
                context.billing.consume(purchase, context.billingStateListener);
            } catch (IabException e) {
                context.showError(context.getString(R.string.add_coins_error));
            }
        }
    }
}
