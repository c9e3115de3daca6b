package artem.game.words2;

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

        android.support.v4.app.x heap1 = context.j().e();
        PopupDialogFragment wd = new PopupDialogFragment();
        wd.b(false);
        wd.setTitle(context.a(R.string.congrad_title));
        wd.setNextText(context.a(R.string.btn_congrat_txt));
        // From level 500 on, the last-level text is shown and the next button gets no share
        // listener.
        if (context.levelNumber >= 500) {
            wd.setBody(context.a(R.string.got_lvl_txt) + (context.levelNumber) + "\n" + context.a(R.string.letters_found) + context.letterCount + "\n" + context.a(R.string.last_lvl_txt));
        } else {
            // Parenthesized levelNumber + 1 is added before concatenation, so level 7 shows 8, not
            // "71".
            wd.setBody(context.a(R.string.got_lvl_txt) + (context.levelNumber) + "\n" + context.a(R.string.letters_found) + context.letterCount + "\n" + context.a(R.string.next_lvl_txt) + context.getLevelText(context.levelNumber + 1));
            wd.setNextClickListener(new ShareClickListener(this, wd));
        }
        wd.setImage(0, context.k().getDrawable(R.drawable.congrad_img));
        wd.a(heap1, "Congradulatin");
    }
}
