/*
 * Runs the app's real launch path under Robolectric and prints the menu. It routes the billing
 * bind to a PlayBillingStandIn, builds SplashActivity from the package's launch intent, and polls
 * until the splash starts its next activity and finishes. It then builds MainActivity from that
 * intent and prints the visible texts and buttons of its fragment container. Its only assertion is
 * that the splash started something, so it serves more as a runnable check of startup than as a
 * test of behaviour.
 */
package artem.game.words2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.PlayBillingStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as Android does under Robolectric: SplashActivity from the launcher, then, after its 3 s, the
 * MainActivity it starts, and prints what the menu shows. Run it with: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws InterruptedException {
        // The phone has the Play Store installed: its billing service answers the bind.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        bind.setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "com.android.vending.billing.PlayBillingStandIn"),
                new PlayBillingStandIn());

        // Uses the launcher intent from the manifest, so the activity started is the one a phone
        // launcher would open.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName() + ", waiting 3 s");
        Intent next = null;
        // Polls up to 100 times at 50 ms, about 5 s, which covers the splash's 3 s delay.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue("SplashActivity started nothing", next != null);
        // Waits up to about 1 s more for finish; the printed flag below shows whether it happened.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) Thread.sleep(10);
        System.out.println("SplashActivity finished: " + splash.isFinishing() + ", starting " + next.getComponent().getShortClassName());

        // Built from the intent the splash sent, so any extras it set reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Menu:");
        print(main.findViewById(R.id.fragment_container));
    }

    private static void print(View view) {
        // Skipping an invisible view also skips all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Button is tested before TextView because Button extends TextView and would otherwise
        // print without brackets.
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
