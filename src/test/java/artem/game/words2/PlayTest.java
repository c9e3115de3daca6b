/*
 * Robolectric checks of play on level 1 in the game fragment that startGame() opens. Tapping
 * letter views by index builds a word in TxtMaked, and a dictionary word is added to wordsFlow,
 * counted in the letter total, stored in the preferences and written to the level's file. Other
 * tests cover repeated words, taking letters back, the star rating, the statistics dialog, the
 * sound switch, and the progress restored after the activity is destroyed. Some state lives in
 * static fields (GameFragment.coinBalance and the PopupDialogFragment views), so the tests set or
 * read it directly.
 */
package artem.game.words2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PlayTest extends GameTestBase {

    String made() {
        return ((TextView) activity.findViewById(R.id.TxtMaked)).getText().toString();
    }

    /**
     * Reads the first line of the level's file in app storage, where found words are kept;
     * openFileInput throws FileNotFoundException if that file was never written.
     */
    String savedWords(int level) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().openFileInput(level + ".txt")));
        String line = in.readLine();
        in.close();
        return line;
    }

    @Test
    public void lettersMakeADictionaryWordThatIsFoundCountedAndSaved() throws IOException {
        GameFragment game = startGame();
        // Level 1 has 11 letter views: indexes 0 and 5 spell "па", and 6, 8, 1 spell "мир".
        assertEquals(11, game.wordLayout.getChildCount());
        tap(0, 5);
        assertEquals("па", made());
        click(R.id.BtnClear);
        assertEquals("", made());

        tap(6, 8, 1);
        assertEquals(1, game.wordsFlow.getChildCount());
        assertEquals("мир", ((TextView) game.wordsFlow.findViewById(R.id.MakedWordGame)).getText().toString());
        assertEquals("", made());
        // A found word adds its length to the letter count, so "мир" gives 3, shown after
        // letters_count_txt and stored as letters_count.
        assertEquals(activity.getString(R.string.letters_count_txt) + 3,
                ((TextView) activity.findViewById(R.id.TxtLetters)).getText().toString());
        assertEquals(3, prefs().getInt("letters_count", 0));
        assertEquals("мир", savedWords(1));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aFoundWordCountsOnceAndARepeatShowsTheToast() {
        GameFragment game = startGame();
        tap(6, 8, 1);
        // The second "мир" is refused: one toast with toast_word_exist in its custom text view,
        // the count stays 3 and the list keeps one row.
        tap(6, 8, 1);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.toast_word_exist),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtvdisplay)).getText());
        assertEquals(3, game.letterCount);
        assertEquals(1, game.wordsFlow.getChildCount());
    }

    @Test
    public void tappingAChosenLetterTakesItBackOnlyWhenItIsTheLast() {
        GameFragment game = startGame();
        tap(6, 8);
        // Tapping the chosen 'м' while 'и' follows it changes nothing; tapping 'и', the last
        // letter, removes it and clears its flag, while 'м' stays flagged.
        tap(6);
        assertEquals("ми", made());
        tap(8);
        assertEquals("м", made());
        assertFalse(game.letterFlags[8]);
        assertTrue(game.letterFlags[6]);
        // Letter 7 is added by the first tap and taken back by the second, leaving "м" again.
        tap(7, 7);
        assertEquals("м", made());
    }

    @Test
    public void starsFollowTheShareOfWordsFound() {
        GameFragment game = startGame();
        assertEquals(0, game.starsBar.getRating(), 0);
        // With a ten-word dictionary each find is worth 10%; updateStars() is called by hand
        // because the words are added without taps.
        game.dictionary.clear();
        game.dictionary.addAll(Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h", "i", "j"));
        game.foundWords.clear();
        // Stars by words found: 0–1 give 0, 2–4 give 1, 5–9 give 2 and all 10 give 3, so the steps
        // fall at 20%, 50% and 100%.
        float[] expected = {0, 0, 1, 1, 1, 2, 2, 2, 2, 2, 3};
        for (int found = 0; found <= 10; found++) {
            if (found > 0) game.foundWords.add(String.valueOf((char) ('a' + found - 1)));
            game.updateStars();
            assertEquals("found " + found, expected[found], game.starsBar.getRating(), 0);
        }
    }

    @Test
    public void statisticsShowTheDictionarySizeAndTheWordsFound() {
        GameFragment game = startGame();
        tap(6, 8, 1);
        click(R.id.BtnStat);
        assertTrue(dialog("Status").getDialog().isShowing());
        String text = PopupDialogFragment.popupText.getText().toString();
        // Only the start of the text is checked: the dictionary size on the first line, then the
        // single word found followed by a space.
        assertTrue(text, text.startsWith(activity.getString(R.string.stat_all_word_lvl) + game.dictionary.size() + "\n"
                + activity.getString(R.string.stat_u_find) + 1 + " "));
    }

    @Test
    public void soundButtonFlipsTheIconAndTheStoredSetting() {
        GameFragment game = startGame();
        Button sound = activity.findViewById(R.id.BtnSound);
        // Sound starts on, and each click flips the field, the "sounds" preference and the
        // background drawable. The getBoolean defaults are the opposite of the expected value, so
        // a missing key fails the check.
        assertEquals(R.drawable.sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());
        click(R.id.BtnSound);
        assertFalse(game.soundOn);
        assertFalse(prefs().getBoolean("sounds", true));
        assertEquals(R.drawable.sound_off, shadowOf(sound.getBackground()).getCreatedFromResId());
        click(R.id.BtnSound);
        assertTrue(prefs().getBoolean("sounds", false));
        assertEquals(R.drawable.sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());
    }

    @Test
    public void progressComesBackWhenTheGameIsReopened() {
        GameFragment game = startGame();
        tap(6, 8, 1);
        click(R.id.BtnSound);
        // coinBalance is static: it is set to 7 before the activity is destroyed and reset to 0
        // after, so a 7 read back must come from saved state, not from the field.
        GameFragment.coinBalance = 7;
        controller.pause().stop().destroy();
        GameFragment.coinBalance = 0;

        // The rebuilt game keeps the letter count, the coins (also shown on BtnCoinAdd), the sound
        // setting, level 1, and the found word with its row.
        game = startGame();
        assertEquals(3, game.letterCount);
        assertEquals(7, GameFragment.coinBalance);
        assertEquals("7", ((Button) activity.findViewById(R.id.BtnCoinAdd)).getText().toString());
        assertFalse(game.soundOn);
        assertEquals(1, game.levelNumber);
        assertTrue(game.foundWords.contains("мир"));
        assertEquals(1, game.wordsFlow.getChildCount());
    }
}
