package artem.game.words2;

import android.view.View;

class SecondChoiceClickListener implements View.OnClickListener {
    final PurchaseDialogTask interaction;

    SecondChoiceClickListener(PurchaseDialogTask interaction) {
        this.interaction = interaction;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to the fragment's listener as the second choice.
        interaction.fragment.listener.onSecondChoice();
    }
}
