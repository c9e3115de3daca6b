package artem.game.words2;

import android.view.View;

class HintClickListener2 implements View.OnClickListener {
    final HintDialogTask helper;

    HintClickListener2(HintDialogTask helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // A balance below 9 opens the purchase dialog; coins are taken only after
        // prepareMissingWords succeeds.
        if ((GameFragment.coinBalance - 9) < 0) {
            helper.context.showPurchaseDialog();
        } else {
            if (helper.context.prepareMissingWords()) {
                GameFragment.coinBalance -= 9;
                PopupDialogFragment.popupText.setText(helper.context.getString(R.string.hint_txt) + helper.context.randomWord);
                helper.context.showCoins(GameFragment.coinBalance);
            }
        }
    }
}
