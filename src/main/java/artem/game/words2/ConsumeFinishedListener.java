/*
 * Credits coins once the billing helper has finished consuming a purchase. When the result is a
 * success and the SKU is one of the four coin packs, it adds a fixed amount to the static coin
 * balance, saves preferences and updates the coin display. A failure, or a success for any other
 * SKU, shows the consuming error with the result added to the end.
 */
package artem.game.words2;

import artem.game.words2.billing.BillingHelper;
import artem.game.words2.billing.BillingResult;
import artem.game.words2.billing.Purchase;

class ConsumeFinishedListener implements BillingHelper.ConsumeFinishedCallback {
    final GameFragment game;

    ConsumeFinishedListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        // While the game's billing helper is null, the callback returns without crediting coins or
        // showing an error.
        if (game.billing == null) return;
        if (result.isSuccess() && purchase.getSku().equals("30_coins")) {
            // Amounts per SKU: "30_coins" adds 50, "200_coins" 150, "750_coins" 500 and
            // "9999_coins" 1500. For example, a balance of 10 becomes 60 after "30_coins".
            GameFragment.coinBalance += 50;
            game.savePreferences();
            game.showCoins(GameFragment.coinBalance);
        } else if (result.isSuccess() && purchase.getSku().equals("200_coins")) {
            GameFragment.coinBalance += 150;
            game.savePreferences();
            game.showCoins(GameFragment.coinBalance);
        } else if (result.isSuccess() && purchase.getSku().equals("750_coins")) {
            GameFragment.coinBalance += 500;
            game.savePreferences();
            game.showCoins(GameFragment.coinBalance);
        } else if (result.isSuccess() && purchase.getSku().equals("9999_coins")) {
            GameFragment.coinBalance += 1500;
            game.savePreferences();
            game.showCoins(GameFragment.coinBalance);
        } else {
            game.showError(game.getString(R.string.consuming_error) + result);
        }
    }
}
