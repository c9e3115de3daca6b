// Stand-in for the support library's DialogFragment under its short name: hands on to the platform DialogFragment,
// whose lifecycle calls reach the short-named methods that subclasses override.
package android.support.v4.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class p extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        r();
    }

    @Override
    public final void onPause() {
        super.onPause();
        s();
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onResume */
    public void r() {
    }

    /** onPause */
    public void s() {
    }

    /** getActivity */
    public final s j() {
        return (s) getActivity();
    }

    /** setCancelable */
    public final void b(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** show */
    public final void a(x manager, String tag) {
        show(manager.manager, tag);
    }

    /** dismiss */
    public final void a() {
        dismiss();
    }

    /** getDialog */
    public final Dialog b() {
        return getDialog();
    }
}
