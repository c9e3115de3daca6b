// Stand-in for the support library's FragmentActivity under its short name: hands on to the platform Activity.
package android.support.v4.app;

import android.app.Activity;

public class s extends Activity {

    /** The fragment manager (getFragmentManager). */
    public x e() {
        return new x(getFragmentManager());
    }

    /** Back pops the fragment back stack first, as the support library's FragmentActivity does. */
    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }
}
