package artem.game.words2;

import android.app.FragmentManager;
import android.view.View;

class HintDialogTask implements Runnable {
    final GameFragment context;

    HintDialogTask(GameFragment context) {
        this.context = context;
    }

    @Override
    public void run() {
        FragmentManager heap1 = context.getActivity().getFragmentManager();
        PopupDialogFragment wd = new PopupDialogFragment();
        wd.setCancelable(false);
        wd.setTitle(context.getString(R.string.hint_title));
        wd.setBody(context.getString(R.string.hint_price));
        wd.setNextText(context.getString(R.string.btn_hint_txt));
        wd.setImage(View.GONE, null);
        // The hint purchase happens in the click listener, not when the dialog opens.
        wd.setNextClickListener(new HintClickListener2(this));
        wd.show(heap1, "Hint");
    }
}
