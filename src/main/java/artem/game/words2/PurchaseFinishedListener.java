/*
 * Handles the end of a purchase flow. A failed result shows the billing error, and a purchase that
 * consumePurchase rejects shows the authentication error. A purchase of one of the four coin SKUs
 * is passed to the billing helper to be consumed, and the game's consumeListener then credits the
 * coins. A successful purchase of any other SKU ends with no effect.
 */
package artem.game.words2;

import artem.game.words2.billing.BillingHelper;
import artem.game.words2.billing.BillingResult;
import artem.game.words2.billing.IabException;
import artem.game.words2.billing.Purchase;

class PurchaseFinishedListener implements BillingHelper.PurchaseFinishedCallback {
    final GameFragment game;

    PurchaseFinishedListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        // Nothing happens while the billing helper is null, so no error is shown either.
        if (game.billing == null) return;
        if (result.isFailure()) {
            game.showError(game.getString(R.string.billing_error) + result);
        } else if (!game.consumePurchase(purchase)) {
            game.showError(game.getString(R.string.authen_billing_error));
        } else if (purchase.getSku().equals("30_coins")) {
            try {
                // If consume throws, the add-coins error is shown and no coins are credited from
                // this path.
                game.billing.consume(purchase, game.consumeListener);
            } catch (IabException e) {
                game.showError(game.getString(R.string.add_coins_error));
            }
        } else if (purchase.getSku().equals("200_coins")) {
            try {
                game.billing.consume(purchase, game.consumeListener);
            } catch (IabException e) {
                game.showError(game.getString(R.string.add_coins_error));
            }
        } else if (purchase.getSku().equals("750_coins")) {
            try {
                game.billing.consume(purchase, game.consumeListener);
            } catch (IabException e) {
                game.showError(game.getString(R.string.add_coins_error));
            }
        } else if (purchase.getSku().equals("9999_coins")) {
            try {
                game.billing.consume(purchase, game.consumeListener);
            } catch (IabException e) {
                game.showError(game.getString(R.string.add_coins_error));
            }
        }
    }
}
