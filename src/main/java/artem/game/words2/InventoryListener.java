/*
 * Handles the result of an inventory query. On failure it shows the query error. Otherwise it
 * checks the coin SKUs in a fixed order (30, 200, 750, 9999) and starts consuming the first one
 * that is owned and that consumePurchase accepts. At most one purchase is consumed per callback,
 * and the consume result goes to the game's consumeListener. When no SKU qualifies, the game's
 * onNoPendingPurchases is called.
 */
package artem.game.words2;

import artem.game.words2.billing.BillingHelper;
import artem.game.words2.billing.BillingResult;
import artem.game.words2.billing.IabException;
import artem.game.words2.billing.Inventory;
import artem.game.words2.billing.Purchase;

class InventoryListener implements BillingHelper.InventoryCallback {
    final GameFragment game;

    InventoryListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public void onInventoryLoaded(BillingResult result, Inventory inventory) {
        // While the billing helper is null, nothing follows: no error, no consumption and no
        // onNoPendingPurchases.
        if (game.billing == null) return;
        if (result.isFailure()) {
            game.showError(game.getString(R.string.query_invent_error) + result);
        } else {
            // Consume the first owned coin pack, if any
            Purchase purchase = inventory.getPurchase("30_coins");
            // If a SKU is not owned, or consumePurchase rejects it, the next SKU in the order is
            // tried.
            if (purchase != null && game.consumePurchase(purchase)) {
                try {
                    game.billing.consume(inventory.getPurchase("30_coins"), game.consumeListener);
                } catch (IabException e) {
                    game.showError(game.getString(R.string.add_coins_error));
                }
            } else {
                purchase = inventory.getPurchase("200_coins");
                if (purchase != null && game.consumePurchase(purchase)) {
                    try {
                        game.billing.consume(inventory.getPurchase("200_coins"), game.consumeListener);
                    } catch (IabException e) {
                        game.showError(game.getString(R.string.add_coins_error));
                    }
                } else {
                    purchase = inventory.getPurchase("750_coins");
                    if (purchase != null && game.consumePurchase(purchase)) {
                        try {
                            game.billing.consume(inventory.getPurchase("750_coins"), game.consumeListener);
                        } catch (IabException e) {
                            game.showError(game.getString(R.string.add_coins_error));
                        }
                    } else {
                        purchase = inventory.getPurchase("9999_coins");
                        if (purchase != null && game.consumePurchase(purchase)) {
                            try {
                                game.billing.consume(inventory.getPurchase("9999_coins"), game.consumeListener);
                            } catch (IabException e) {
                                game.showError(game.getString(R.string.add_coins_error));
                            }
                        } else {
                            // Reached only when none of the four SKUs was both owned and accepted
                            // by consumePurchase.
                            game.onNoPendingPurchases();
                        }
                    }
                }
            }
        }
    }
}
