package artem.game.words2;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final HelpDialogTask helper;

    HelpClickListener(HelpDialogTask helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // A balance below 3 opens the purchase dialog instead, so the balance never goes negative
        // here.
        if ((GameFragment.coinBalance - 3) < 0) {
            helper.context.showPurchaseDialog();
        } else {
            if (helper.context.prepareMissingWords()) {
                // Coins are taken only when prepareMissingWords succeeds, so a failed lookup costs
                // nothing.
                GameFragment.coinBalance -= 3;
                // Show the word with its last letters masked
                if (helper.context.randomWord.toString().length() == 3) {
                    String s2 = helper.context.randomWord.toString();
                    String s1 = s2.substring(0, s2.length() - 1);
                    PopupDialogFragment.popupText.setText(helper.context.getString(R.string.help_txt) + s1 + "*");
                } else {
                    String s2 = helper.context.randomWord.toString();
                    String s1 = s2.substring(0, s2.length() - 2);
                    PopupDialogFragment.popupText.setText(helper.context.getString(R.string.help_txt) + s1 + "**");
                }
                helper.context.showCoins(GameFragment.coinBalance);
            }
        }
    }
}
