package artem.game.words2;

import android.view.View;

class Buy9999CoinsClickListener implements View.OnClickListener {
    final PurchaseDialogTask card;

    Buy9999CoinsClickListener(PurchaseDialogTask card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // Starts the 9999-coin purchase through the fragment; the clicked view is ignored.
        card.outer.buy9999Coins();
    }
}
