/*
 * Shows the coin purchase dialog, which has four buy buttons, two free-coin buttons and a close
 * button. onCreateView wires each button to the listener passed in earlier through the setters.
 * The listeners are static fields, so all dialog instances share them, and they must be set before
 * the dialog is shown. The two enable flags belong to each instance. The title and body views only
 * get fonts here. The close button goes through PurchaseCloseListener, which only dismisses the
 * dialog.
 */
package artem.game.words2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class PurchaseDialogFragment extends DialogFragment {

    public static TextView purchaseTitle;
    public static TextView purchaseText;
    public static Button closeButton;
    public static Button freeInstallButton;
    public static Button freeVideoButton;
    public static Button minBuyButton;
    public static Button medBuyButton;
    public static Button moreBuyButton;
    public static Button allBuyButton;
    /**
     * A listener that was never set stays null, so its button gets a null click listener and
     * clicking it does nothing.
     */
    static OnClickListener minBuyListener;
    static OnClickListener medBuyListener;
    static OnClickListener moreBuyListener;
    static OnClickListener allBuyListener;
    static OnClickListener installListener;
    static OnClickListener videoListener;
    /**
     * These default to false, so both free-coin buttons start disabled unless setInstallEnabled or
     * setVideoEnabled is called with true before the view is built.
     */
    boolean installEnabled;
    boolean videoEnabled;

    public void setMinBuyListener(final OnClickListener listener) {
        minBuyListener = listener;
    }

    public void setMedBuyListener(final OnClickListener listener) {
        medBuyListener = listener;
    }

    public void setMoreBuyListener(final OnClickListener listener) {
        moreBuyListener = listener;
    }

    public void setAllBuyListener(final OnClickListener listener) {
        allBuyListener = listener;
    }

    public void setInstallListener(final OnClickListener listener) {
        installListener = listener;
    }

    public void setVideoListener(final OnClickListener listener) {
        videoListener = listener;
    }

    public void setInstallEnabled(final boolean enabled) {
        installEnabled = enabled;
    }

    public void setVideoEnabled(final boolean enabled) {
        videoEnabled = enabled;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_purchase_layout, container);

        purchaseTitle = v.findViewById(R.id.PurchaseTitle);
        // Fonts come from the shared FontManager; the first call here loads them from assets if no
        // instance exists yet.
        purchaseTitle.setTypeface(FontManager.getInstance(getActivity()).getWordFont());
        purchaseText = v.findViewById(R.id.PurchaseTxt);
        purchaseText.setTypeface(FontManager.getInstance(getActivity()).getThinFont());

        minBuyButton = v.findViewById(R.id.BtnBuyMin);
        minBuyButton.setOnClickListener(minBuyListener);
        minBuyButton.setTypeface(FontManager.getInstance(getActivity()).getThinFont());
        medBuyButton = v.findViewById(R.id.BtnBuyMed);
        medBuyButton.setOnClickListener(medBuyListener);
        medBuyButton.setTypeface(FontManager.getInstance(getActivity()).getThinFont());
        moreBuyButton = v.findViewById(R.id.BtnBuyMore);
        moreBuyButton.setOnClickListener(moreBuyListener);
        moreBuyButton.setTypeface(FontManager.getInstance(getActivity()).getThinFont());
        allBuyButton = v.findViewById(R.id.BtnBuyAll);
        allBuyButton.setOnClickListener(allBuyListener);
        allBuyButton.setTypeface(FontManager.getInstance(getActivity()).getThinFont());

        freeInstallButton = v.findViewById(R.id.BtnFreeCoinsInstall);
        freeInstallButton.setOnClickListener(installListener);
        // The enabled state is read only while the view is created, so calling the setter after
        // the dialog is shown does not change the button.
        freeInstallButton.setEnabled(installEnabled);
        freeInstallButton.setTypeface(FontManager.getInstance(getActivity()).getThinFont());
        freeVideoButton = v.findViewById(R.id.BtnFreeCoinsVideo);
        freeVideoButton.setOnClickListener(videoListener);
        freeVideoButton.setEnabled(videoEnabled);
        freeVideoButton.setTypeface(FontManager.getInstance(getActivity()).getThinFont());
        closeButton = v.findViewById(R.id.BtnClosePurchase);
        closeButton.setOnClickListener(new PurchaseCloseListener(this));

        // Removes the dialog's own title bar and makes its window transparent, so only the
        // inflated purchase layout is visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return v;
    }

    /**
     * onResume and onPause only defer to DialogFragment.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
