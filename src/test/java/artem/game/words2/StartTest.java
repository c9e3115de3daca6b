/*
 * Checks the launch path: the splash activity starts MainActivity after at least three seconds of
 * real time and then finishes. A MainActivity built from that intent puts the menu fragment
 * straight into fragment_container.
 */
package artem.game.words2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.Duration;
import java.time.Instant;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameTestBase {

    @Test
    public void splashOpensTheMenuAfterThreeSeconds() throws InterruptedException {
        Instant started = Instant.now(); // the real clock: Robolectric fakes System's
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls every 20 ms for at most 250 rounds, about 5 seconds in all, until the splash has
        // started an activity.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(Duration.between(started, Instant.now()).toMillis() >= 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        waitFor(splash::isFinishing);
        assertTrue(splash.isFinishing());

        activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertTrue(activity.menuFragment.isAdded());
        // The menu's view sits directly in the container and is its only child.
        assertEquals(activity.findViewById(R.id.fragment_container), activity.menuFragment.getView().getParent());
        assertEquals(1, children(R.id.fragment_container));
    }
}
