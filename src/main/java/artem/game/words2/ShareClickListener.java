package artem.game.words2;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final CongratsDialogTask card;
    final PopupDialogFragment wd;

    ShareClickListener(CongratsDialogTask card, PopupDialogFragment wd) {
        this.card = card;
        this.wd = wd;
    }

    @Override
    public void onClick(View v) {
        // Share text: found count, level, then the store link ending in this app's package name.
        String link1 = card.context.getString(R.string.i_found) + card.context.letterCount + " " + card.context.getString(R.string.letters_on_lvl) + (card.context.levelNumber) + "! \n" + card.context.getString(R.string.in_game) + card.context.getString(R.string.market_long_uri) + card.context.getContext().getPackageName();
        Intent ii = new Intent(Intent.ACTION_SEND);
        ii.setType("text/plain");
        ii.putExtra(Intent.EXTRA_SUBJECT, card.context.getString(R.string.words_from_word));
        ii.putExtra(Intent.EXTRA_TEXT, link1);
        // A chooser lets the user pick the sharing app each time instead of a saved default.
        card.context.startActivity(Intent.createChooser(ii, card.context.getString(R.string.new_record)));
        wd.dismiss();
    }
}
