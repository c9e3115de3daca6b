/*
 * Tests level progress: finding words raises the stored letters count, and reaching the next
 * level's goal saves the level file, pays 15 coins once and unlocks the next button. The letter
 * count is preset in preferences before the game starts, and level changes wait for the
 * level-change animation.
 */
package artem.game.words2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

public class LevelTest extends GameTestBase {

    GameFragment startWithLetters(int count) {
        // Written before startGame so the game starts with this letter count.
        prefs().edit().putInt("letters_count", count).commit();
        return startGame();
    }

    void changeLevel(int button) {
        click(button);
        // Advances the clock past the level-change animation, whose start listener switches the
        // level.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    void assertLevel(int level) {
        assertEquals(activity.getString(R.string.lvl_txt) + level,
                ((TextView) activity.findViewById(R.id.TxtLvlNumber)).getText().toString());
    }

    @Test
    public void reachingNextLvlUnlocksPaysAndNextPrevChangeTheLevel() {
        GameFragment game = startWithLetters(48);
        // The three-letter word takes the count from 48 to 51, which reaches the next level.
        tap(6, 8, 1);
        assertTrue(activity.getFileStreamPath("2.txt").exists());
        assertEquals(15, GameFragment.coinBalance);
        assertEquals(15, prefs().getInt("coins", 0));
        assertTrue(dialog("Congradulatin").getDialog().isShowing());

        changeLevel(R.id.BtnNextLvl);
        assertLevel(2);
        String letters = "";
        // Reads the twelve letter buttons by their ids 0 to 11 to recover the new level's word.
        for (int j = 0; j < 12; j++) letters += ((TextView) game.wordLayout.findViewById(j)).getText();
        assertEquals("велосипедист", letters);
        assertTrue(activity.findViewById(R.id.BtnPrevLvl).isEnabled());

        changeLevel(R.id.BtnPrevLvl);
        assertLevel(1);
        assertFalse(activity.findViewById(R.id.BtnPrevLvl).isEnabled());
    }

    @Test
    public void levelIsPaidOnceNextNeedsNextLvlAndPrevStopsAtOne() {
        // From 44 the first word reaches only 47, below the next level's goal.
        startWithLetters(44);
        tap(6, 8, 1);
        changeLevel(R.id.BtnPrevLvl);
        assertLevel(1);
        assertFalse(activity.findViewById(R.id.BtnPrevLvl).isEnabled());

        changeLevel(R.id.BtnNextLvl);
        // The next button is still locked, so the popup shows and the level stays at 1.
        assertTrue(dialog("Not Reached").getDialog().isShowing());
        assertTrue(PopupDialogFragment.popupText.getText().toString()
                .startsWith(activity.getString(R.string.notreached_start_txt) + 3 + " "));
        assertLevel(1);

        // From 47 this word reaches 50, which unlocks the next level and pays 15.
        tap(0, 5, 1);
        assertEquals(15, GameFragment.coinBalance);
        // A further word past the goal pays nothing, since each level is paid only once.
        tap(8, 3, 1, 5);
        assertEquals(15, GameFragment.coinBalance);
        assertEquals(15, prefs().getInt("coins", 0));
    }

    @Test
    public void congratulationsNextButtonSharesTheLetterCountAndStoreLink() {
        startWithLetters(48);
        tap(6, 8, 1);
        PopupDialogFragment.nextButton.performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // 51 is the 48 stored letters plus the three of the tapped word.
        assertTrue(text.contains("51"));
        assertTrue(text.contains(activity.getString(R.string.market_long_uri) + activity.getPackageName()));
        // The next button dismisses the congratulations dialog as it starts the share.
        assertNull(dialog("Congradulatin"));
    }
}
