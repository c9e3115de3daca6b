package artem.game.words2;

import artem.game.words2.billing.BillingHelper;
import artem.game.words2.billing.BillingResult;
import artem.game.words2.billing.IabException;
import artem.game.words2.billing.Inventory;
import artem.game.words2.billing.Purchase;

class InventoryListener implements BillingHelper.InventoryCallback {
    final GameFragment context;

    InventoryListener(GameFragment context) {
        this.context = context;
    }

    @Override
    public void onInventoryLoaded(BillingResult result, Inventory inventory) {
        // Results that arrive after billing has been set to null are ignored.
        if (context.billing == null) return;
        if (result.isFailure()) {
            context.showError(context.getString(R.string.query_invent_error) + result);
        } else {
            // Consume the first owned coin pack, if any
            Purchase purchase = inventory.getPurchase("30_coins");
            // A pack that is owned but rejected by consumePurchase falls through to the next pack.
            if (purchase != null && context.consumePurchase(purchase)) {
                try {
                    // Coins are not credited here; ConsumeFinishedListener adds them once the
                    // consume succeeds.
                    context.billing.consume(inventory.getPurchase("30_coins"), context.billingStateListener);
                } catch (IabException e) {
                    // A failed consume start only reports an error, and the purchase stays owned
                    // for the next inventory check.
                    context.showError(context.getString(R.string.add_coins_error));
                }
            } else {
                purchase = inventory.getPurchase("200_coins");
                if (purchase != null && context.consumePurchase(purchase)) {
                    try {
                        context.billing.consume(inventory.getPurchase("200_coins"), context.billingStateListener);
                    } catch (IabException e) {
                        context.showError(context.getString(R.string.add_coins_error));
                    }
                } else {
                    purchase = inventory.getPurchase("750_coins");
                    if (purchase != null && context.consumePurchase(purchase)) {
                        try {
                            context.billing.consume(inventory.getPurchase("750_coins"), context.billingStateListener);
                        } catch (IabException e) {
                            context.showError(context.getString(R.string.add_coins_error));
                        }
                    } else {
                        purchase = inventory.getPurchase("9999_coins");
                        if (purchase != null && context.consumePurchase(purchase)) {
                            try {
                                context.billing.consume(inventory.getPurchase("9999_coins"), context.billingStateListener);
                            } catch (IabException e) {
                                context.showError(context.getString(R.string.add_coins_error));
                            }
                        } else {
                            // Reached only when no pack is both owned and accepted by
                            // consumePurchase.
                            context.onNoPendingPurchases();
                        }
                    }
                }
            }
        }
    }
}
