package artem.game.words2;

import android.view.View;

class FirstChoiceClickListener implements View.OnClickListener {
    final PurchaseDialogTask link;

    FirstChoiceClickListener(PurchaseDialogTask link) {
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        // Forwards the install button's click to the fragment's listener, which opens the offerwall.
        link.outer.listener.onShowStats();
    }
}
