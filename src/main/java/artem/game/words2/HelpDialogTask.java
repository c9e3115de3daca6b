package artem.game.words2;

import android.app.FragmentManager;
import android.view.View;

class HelpDialogTask implements Runnable {
    final GameFragment context;

    HelpDialogTask(GameFragment context) {
        this.context = context;
    }

    @Override
    public void run() {
        FragmentManager heap1 = context.getActivity().getFragmentManager();
        PopupDialogFragment wd = new PopupDialogFragment();
        wd.setCancelable(false);
        wd.setTitle(context.getString(R.string.help_title));
        wd.setBody(context.getString(R.string.help_price));
        wd.setNextText(context.getString(R.string.btn_help_txt));
        wd.setImage(View.GONE, null);
        // The help purchase happens in the click listener, not when the dialog opens.
        wd.setNextClickListener(new HelpClickListener(this));
        wd.show(heap1, "Help");
    }
}
