/*
 * Shows a styled popup with a title, body text, an optional image and an optional next button.
 * Callers set these through the setters before show, and onCreateView applies them when the view
 * is built. Title, body, image visibility and the next listener are static, so every popup shares
 * them and the last setter call wins. Image, next text and next visibility belong to each
 * instance. The close button always dismisses through PopupCloseListener.
 */
package artem.game.words2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class PopupDialogFragment extends DialogFragment {

    public static TextView popupTitle;
    public static TextView popupText;
    public static Button nextButton;
    public static Button closeButton;

    static String title;
    static String bodyText;
    /**
     * Starts at 0, which is View.VISIBLE, so the image shows until some setImage call changes it.
     */
    static int imageVisibility;
    ImageView imageView;
    Drawable image;
    int nextVisibility=View.VISIBLE;
    String nextText;
    static OnClickListener nextClickListener;

    public void setTitle(final String titleText) {
        title = titleText;
    }

    public void setBody(final String text) {
        bodyText = text;
    }

    public void setImage(final int imageVisibility, final Drawable image ) {
        // Assigning through this still writes the shared static field.
        this.imageVisibility = imageVisibility;
        this.image=image;
    }

    public void setNextText(final String txt) {
        nextText = txt;
    }

    public void setNextClickListener(final OnClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }

    public void setNextVisibility(final int visibility) {
        nextVisibility = visibility;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_popup_layout, container);

        popupTitle = v.findViewById(R.id.PopUpTitle);
        popupTitle.setText(title);
        popupTitle.setTypeface(FontManager.getInstance(getActivity()).getWordFont());

        imageView = v.findViewById(R.id.PopUpImg);
        imageView.setVisibility(imageVisibility);
        if (image != null) {
            imageView.setImageDrawable(image);
        }

        popupText = v.findViewById(R.id.PopUpTxt);
        popupText.setText(bodyText);
        popupText.setTypeface(FontManager.getInstance(getActivity()).getThinFont());

        nextButton = v.findViewById(R.id.PopUpBtnNext);
        // A null text keeps the button text from the layout.
        if (nextText != null) {
            nextButton.setText(nextText);
        }
        nextButton.setOnClickListener(nextClickListener);
        nextButton.setVisibility(nextVisibility);
        nextButton.setTypeface(FontManager.getInstance(getActivity()).getThinFont());

        closeButton = v.findViewById(R.id.PopUpBtnClose);
        closeButton.setOnClickListener(new PopupCloseListener(this));

        // Removes the dialog's own title bar and makes its window background transparent, so only
        // the inflated layout is drawn.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
