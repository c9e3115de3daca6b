/*
 * Robolectric checks of the main menu: the count of unlocked levels, the Start button's reveal
 * animation before the game fragment is added, the About dialog, the rate link, and Back with its
 * exit dialog. The number of children of fragment_container shows which fragments are on screen.
 * The touch helper sends real touch events through the window, so a view left lying over the menu
 * would catch the tap instead of the button. Dialogs are found by their tags, and their contents
 * are read through static views of the dialog fragments.
 */
package artem.game.words2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class MenuTest extends GameTestBase {

    @Test
    public void menuCountsUnlockedLevelsAndHidesTheCountBelowOne() throws IOException {
        start();
        assertFalse(shown(activity.findViewById(R.id.TxtAllStat)));
        // Empty files 1.txt to 3.txt go into app storage (mode 0 is MODE_PRIVATE), and the menu is
        // started again so that it is built after they exist.
        for (int level = 1; level <= 3; level++) {
            RuntimeEnvironment.getApplication().openFileOutput(level + ".txt", 0).close();
        }
        start();
        TextView count = activity.findViewById(R.id.TxtAllStat);
        assertTrue(shown(count));
        // Three level files give a count of 2, shown after all_letters_found, with a space before
        // the percent string.
        assertEquals(activity.getString(R.string.all_letters_found) + 2 + " " + activity.getString(R.string.percent),
                count.getText().toString());
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land")
    public void startGameRevealsThenShowsTheGameAndBackGivesAUsableMenu() {
        start();
        activity.findViewById(R.id.BtnStartGame).performClick();
        assertTrue(shown(activity.findViewById(R.id.MainMenuAnimation)));
        assertFalse(activity.gameFragment.isAdded());
        // The game fragment is added only after the reveal; 800 ms of main-looper time is enough,
        // and the container then holds both the menu and the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(activity.gameFragment.isVisible());
        assertEquals(2, children(R.id.fragment_container));

        // After Back only the menu is left; real touches on Info and Start then check that nothing
        // from the game or the animation still covers it.
        activity.onBackPressed();
        idle();
        assertEquals(1, children(R.id.fragment_container));
        touch(R.id.BtnInfo);
        assertTrue(dialog("AppInfo").getDialog().isShowing());
        dialog("AppInfo").dismiss();
        touch(R.id.BtnStartGame);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(activity.gameFragment.isVisible());
    }

    /** A tap sent to the window at the centre of the menu's view, so that whatever covers the view takes it. */
    private void touch(int id) {
        View view = activity.menuFragment.getView().findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates is the view's top-left in the window plus half its
        // size: a 200×80 view at (40, 300) gives (140, 340).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, so the pair is a tap; idle() then lets the
        // click run.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void aboutShowsTheGamesDescription() {
        start();
        click(R.id.BtnInfo);
        assertTrue(dialog("AppInfo").getDialog().isShowing());
        // popupText and nextButton are static fields of PopupDialogFragment, so they hold the
        // views of the dialog just shown; the About text has no Next button.
        assertEquals(activity.getString(R.string.about_game_txt), PopupDialogFragment.popupText.getText().toString());
        assertFalse(shown(PopupDialogFragment.nextButton));
    }

    @Test
    public void rateOpensTheStorePageFromMenuAndGame() {
        // The store page is market_short_uri followed by the package name.
        Uri page = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.market_short_uri)
                + "artem.game.words2");
        startGame();
        // The menu's rate button is clicked directly while the game shows, since the menu fragment
        // keeps its view; getNextStartedActivity takes each intent off the queue, so the second
        // check sees only the intent from the game's BtnLvlAccess.
        activity.menuFragment.getView().findViewById(R.id.BtnStar).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(page, rate.getData());
        click(R.id.BtnLvlAccess);
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backOnTheMenuAsksBeforeExiting() {
        start();
        activity.onBackPressed();
        // Back on the menu empties the container at once; after idle() the exit dialog is up and
        // the menu is visible again.
        assertEquals(0, children(R.id.fragment_container));
        idle();
        assertTrue(dialog("Exit").getDialog().isShowing());
        assertTrue(activity.menuFragment.isVisible());
        // No closes the dialog (its tag is no longer found) and keeps the activity; a second Back
        // answered with Yes finishes it.
        ExitDialogFragment.noButton.performClick();
        idle();
        assertNull(dialog("Exit"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        ExitDialogFragment.yesButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
