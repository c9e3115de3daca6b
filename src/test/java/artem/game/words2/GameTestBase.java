/*
 * Base class for the game tests, run by Robolectric with the Back-button shadow installed. Before
 * each test it clears static state and routes BillingHelper's bind intent to the shared store
 * object. Helpers then start MainActivity, open the game and drive the UI, idling the main looper
 * after each action so posted work runs before assertions.
 */
package artem.game.words2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.PlayBillingStandIn;
import com.google.android.gms.games.PlayGamesStandIn;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Shared set-up: the Play billing stand-in is registered as a phone with the Play Store would have it, the
 * stand-ins' and the game's static state is cleared, and MainActivity is built by Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTestBase.PlatformBackShadow.class)
public abstract class GameTestBase {
    /**
     * Robolectric's Activity.onBackPressed only finishes the activity; the platform's pops the fragment back
     * stack first. This puts that step back, so Back behaves as on a phone.
     */
    @Implements(Activity.class)
    public static class PlatformBackShadow extends ShadowActivity {
        @Implementation
        protected void onBackPressed() {
            // Returns as the platform does: only when nothing was popped does the activity finish.
            if (!realActivity.getFragmentManager().popBackStackImmediate()) realActivity.finish();
        }
    }

    /**
     * Created for each test and bound in registerStandIns, so tests can add owned items to it
     * before the game starts.
     */
    PlayBillingStandIn store = new PlayBillingStandIn();
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void registerStandIns() {
        PlayGamesStandIn.reset();
        SupersonicFactory.getInstance().reset();
        // These fields are static, so without this reset they would carry over between tests run
        // in the same JVM.
        GameFragment.coinBalance = 0;
        GameFragment.congratsShowing = false;
        // Same action and package as BillingHelper.startSetup, so the game's bindService resolves
        // to store.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        bind.setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "PlayBillingStandIn"), store);
    }

    /** MainActivity's stored preferences, as the app reads them on its next start. */
    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    MainActivity start() {
        // setup runs create, start and resume; the idle below then runs what those posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Starts the app and opens the game from the menu, as the player does. */
    GameFragment startGame() {
        start();
        click(R.id.BtnStartGame);
        // Advances the looper clock by 800 ms so the delayed work posted when the game opens has
        // run before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        return activity.gameFragment;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds: work posted from background threads included. */
    void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Gives up after 500 rounds of about 10 ms, roughly 5 s, without failing; the caller's
        // assertions then report the problem.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the level's letter buttons; button j shows the level word's j-th letter. */
    void tap(int... letters) {
        for (int j : letters) {
            // Looks the buttons up by id in wordLayout, where the ids are letter positions, so
            // tap(6, 8, 1) presses positions 6, 8 and 1 in that order.
            activity.gameFragment.wordLayout.findViewById(j).performClick();
        }
        idle();
    }

    DialogFragment dialog(String tag) {
        // Returns null when no fragment has that tag, which tests use to check that a dialog was
        // dismissed.
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    int children(int containerId) {
        return ((ViewGroup) activity.findViewById(containerId)).getChildCount();
    }

    boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
