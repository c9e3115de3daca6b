/*
 * Robolectric checks of Google sign-in, driven through PlayGamesStandIn for the account. A sign-in
 * button starts the sign-in screen with request code 9001, and the answer sets the greeting, which
 * buttons show and the stored "google_sing_in" flag. When that flag is stored, the app signs in
 * again at start. Achievements and leaderboards give alerts when signed out and open with request
 * code 5001 when signed in. Finding words that take the letter total past 100 unlocks achievements
 * and submits the score.
 */
package artem.game.words2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.games.PlayGamesStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

public class SignInTest extends GameTestBase {

    /** Taps a sign-in button and answers the stand-in's sign-in screen; an OK answer grants sign-in as Аня. */
    void signIn(int button, int result) {
        click(button);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, started.requestCode);
        assertEquals(PlayGamesStandIn.SIGN_IN, started.intent.getAction());
        // The grant comes before the result is delivered because GoogleApiClient.connect() checks
        // PlayGamesStandIn's grant at the moment it runs.
        if (result == Activity.RESULT_OK) PlayGamesStandIn.grantSignIn("Аня", null);
        shadowOf(activity).receiveResult(started.intent, result, null);
        idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    void assertMenu(String greeting, boolean signedIn) {
        assertEquals(greeting, text(R.id.HelloTxt));
        assertEquals(!signedIn, shown(activity.findViewById(R.id.sign_in_button2)));
        for (int id : new int[] {R.id.BtnGoogleLogOut1, R.id.BtnAchieve, R.id.BtnLeader}) {
            assertEquals(signedIn, shown(activity.findViewById(id)));
        }
        assertEquals(signedIn, prefs().getBoolean("google_sing_in", false));
    }

    @Test
    public void menuSignInGreetsThePlayerAndSignOutReturnsToTheGuest() {
        start();
        signIn(R.id.sign_in_button2, Activity.RESULT_OK);
        assertMenu(activity.getString(R.string.player_greeting) + "Аня", true);
        click(R.id.BtnGoogleLogOut1);
        assertMenu(activity.getString(R.string.anon_greeting), false);
    }

    @Test
    public void cancelledSignInShowsTheErrorAndAStoredSignInConnectsAtStart() {
        startGame();
        // The in-game sign-in button, answered with Cancel, gives an alert with
        // signin_other_error, and the menu stays as for a guest.
        signIn(R.id.sign_in_button, Activity.RESULT_CANCELED);
        assertEquals(activity.getString(R.string.signin_other_error), alert());
        assertMenu(activity.getString(R.string.anon_greeting), false);

        // With the grant and the stored flag both set, a fresh start signs in without any button.
        PlayGamesStandIn.grantSignIn("Аня", null);
        prefs().edit().putBoolean("google_sing_in", true).commit();
        start();
        assertMenu(activity.getString(R.string.player_greeting) + "Аня", true);
    }

    @Test
    public void achievementsAndLeaderboardsOpenOnlyWhenSignedInAndFoundWordsUnlockThem() throws Exception {
        // 98 letters on level 2, with 2.txt present, so that one 3-letter word later crosses 100.
        prefs().edit().putInt("letters_count", 98).putInt("lvl", 2).commit();
        RuntimeEnvironment.getApplication().openFileOutput("2.txt", 0).close();
        startGame();
        // Signed out, both buttons show alerts instead of opening the Play Games screens.
        click(R.id.BtnAchieve);
        assertEquals(activity.getString(R.string.achievements_not_available), alert());
        click(R.id.BtnLeader);
        assertEquals(activity.getString(R.string.leaderboards_not_available), alert());

        signIn(R.id.sign_in_button, Activity.RESULT_OK);
        assertEquals(activity.getString(R.string.player_greeting) + "Аня", text(R.id.TxtPlayerName));
        // Menu and in-game buttons alternate: even indexes open achievements and odd ones the
        // leaderboard, all with request code 5001.
        int[] buttons = {R.id.BtnAchieve, R.id.BtnLeader, R.id.BtnInGameAchive, R.id.BtnInGameLeader};
        for (int i = 0; i < 4; i++) {
            click(buttons[i]);
            IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(5001, started.requestCode);
            assertEquals("com.google.android.gms.games.SHOW_" + (i % 2 == 0 ? "ACHIEVEMENTS" : "LEADERBOARD"),
                    started.intent.getAction());
        }

        // Indexes 2, 1, 4 make a 3-letter word: 98 + 3 = 101 unlocks achievement_abc_100 and
        // achievement_2, and 101 becomes the best score on leaderboard_1.
        tap(2, 1, 4);
        assertTrue(PlayGamesStandIn.unlocked().contains(activity.getString(R.string.achievement_abc_100)));
        assertTrue(PlayGamesStandIn.unlocked().contains(activity.getString(R.string.achievement_2)));
        assertEquals(Long.valueOf(101), PlayGamesStandIn.bestScore(activity.getString(R.string.leaderboard_1)));

        // The sign-in is lost while the player is away: back in the game, the next word is still counted.
        controller.pause().stop();
        PlayGamesStandIn.reset();
        controller.restart().resume();
        idle();
        // 101 + 3 = 104, while the cleared PlayGamesStandIn records no unlock.
        tap(0, 1, 4);
        assertEquals(104, activity.gameFragment.letterCount);
        assertTrue(PlayGamesStandIn.unlocked().isEmpty());
    }
}
