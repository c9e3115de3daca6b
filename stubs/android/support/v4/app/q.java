// Stand-in for the support library's Fragment under its short name: hands on to the platform Fragment, whose
// lifecycle calls reach the short-named methods that subclasses override.
package android.support.v4.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class q extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        e();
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

    @Override
    public final void onDestroy() {
        super.onDestroy();
        t();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onStart */
    public void e() {
    }

    /** onResume */
    public void r() {
    }

    /** onPause */
    public void s() {
    }

    /** onDestroy */
    public void t() {
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** getActivity */
    public final s j() {
        return (s) getActivity();
    }

    /** getContext */
    public final Context i() {
        return getContext();
    }

    /** getResources */
    public final Resources k() {
        return getResources();
    }

    /** getString */
    public final String a(int resId) {
        return getString(resId);
    }

    /** startActivity */
    public final void a(Intent intent) {
        startActivity(intent);
    }
}
