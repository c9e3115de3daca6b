package artem.game.words2;

import android.view.View;

class Buy750CoinsClickListener implements View.OnClickListener {
    final PurchaseDialogTask screen;

    Buy750CoinsClickListener(PurchaseDialogTask screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Starts the 750-coin purchase through the fragment; the clicked view is ignored.
        screen.outer.buy750Coins();
    }
}
