package artem.game.words2;

import android.view.View;

class SecondChoiceClickListener implements View.OnClickListener {
    final PurchaseDialogTask interaction;

    SecondChoiceClickListener(PurchaseDialogTask interaction) {
        this.interaction = interaction;
    }

    @Override
    public void onClick(View v) {
        // Forwards the video button's click to the fragment's listener, which shows the rewarded video.
        interaction.outer.listener.onSignOut();
    }
}
