/*
 * Builds the exit confirmation dialog's view. It inflates dialog_exit_layout, applies the shared
 * FontManager fonts to the title and text, and binds the yes and no buttons to a
 * FinishClickListener and a DismissClickListener, each given this fragment. It then removes the
 * window title and makes the window background transparent.
 */
package artem.game.words2;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class ExitDialogFragment extends DialogFragment {

    /**
     * These are static, so each call to onCreateView overwrites them with the views of the newest
     * dialog.
     */
    public static Button yesButton;
    public static Button noButton;

    public static TextView exitTitle;
    public static TextView exitText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit_layout, container);

        exitTitle = view.findViewById(R.id.ExitTitle);
        exitTitle.setTypeface(FontManager.getInstance(getActivity()).getWordFont());

        exitText = view.findViewById(R.id.ExitText);
        exitText.setTypeface(FontManager.getInstance(getActivity()).getThinFont());

        yesButton = view.findViewById(R.id.BtnExitYes);
        yesButton.setOnClickListener(new FinishClickListener(this));

        noButton = view.findViewById(R.id.BtnExitNo);
        noButton.setOnClickListener(new DismissClickListener(this));

        // A window feature must be requested before the dialog's content view is set.
        // DialogFragment sets that content after onCreateView returns, so this request is still
        // early enough.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
}
