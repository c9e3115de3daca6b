package artem.game.words2;

import android.app.FragmentManager;

class CongratsDialogTask implements Runnable {
    final GameFragment context;

    CongratsDialogTask(GameFragment context) {
        this.context = context;
    }

    @Override
    public void run() {
        // The win sound plays only when sound is enabled.
        if (context.soundOn) {
            context.playSound(context.winSoundId);
        }

        FragmentManager heap1 = context.getActivity().getFragmentManager();
        PopupDialogFragment wd = new PopupDialogFragment();
        wd.setCancelable(false);
        wd.setTitle(context.getString(R.string.congrad_title));
        wd.setNextText(context.getString(R.string.btn_congrat_txt));
        // From level 500 on, the last-level text is shown and the next button gets no share
        // listener.
        if (context.levelNumber >= 500) {
            wd.setBody(context.getString(R.string.got_lvl_txt) + (context.levelNumber) + "\n" + context.getString(R.string.letters_found) + context.letterCount + "\n" + context.getString(R.string.last_lvl_txt));
        } else {
            // Parenthesized levelNumber + 1 is added before concatenation, so level 7 shows 8, not
            // "71".
            wd.setBody(context.getString(R.string.got_lvl_txt) + (context.levelNumber) + "\n" + context.getString(R.string.letters_found) + context.letterCount + "\n" + context.getString(R.string.next_lvl_txt) + context.getLevelText(context.levelNumber + 1));
            wd.setNextClickListener(new ShareClickListener(this, wd));
        }
        wd.setImage(0, context.getResources().getDrawable(R.drawable.congrad_img));
        wd.show(heap1, "Congradulatin");
    }
}
