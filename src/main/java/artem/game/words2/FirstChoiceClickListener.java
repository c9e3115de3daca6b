package artem.game.words2;

import android.view.View;

class FirstChoiceClickListener implements View.OnClickListener {
    final PurchaseDialogTask link;

    FirstChoiceClickListener(PurchaseDialogTask link) {
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to the fragment's listener as the first choice.
        link.fragment.listener.onFirstChoice();
    }
}
