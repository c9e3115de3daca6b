/*
 * Hosts the menu and game fragments in one container and connects to Google Play Games for
 * sign-in, achievements and the letter leaderboard. It also sets up Supersonic rewarded video and
 * the offerwall. Both fragments call back into it through their listener interfaces, while the
 * Games and ad callbacks update the availability flags and the sign-in UI of the fragments.
 * Sign-in state is kept in the activity's preferences under "google_sing_in", which onConnected,
 * onConnectionFailed, onActivityResult and signOut rewrite. onStop stores "menu" as the last
 * fragment and disconnects the client.
 */
package artem.game.words2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class MainActivity extends Activity implements MenuFragment.MenuListener, GameFragment.GameListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code passed to resolveConnectionFailure. onActivityResult matches it to finish a
     * sign-in resolution.
     */
    private static final int REQUEST_RESOLVE_ERROR = 9001;
    /**
     * True while a resolution started in onConnectionFailed is pending. It stops a second one
     * from starting until onActivityResult clears it.
     */
    private boolean resolvingError = false;

    private GoogleApiClient googleApiClient;

    /**
     * Set by onSignIn so that the next onConnectionFailed starts a resolution. It is cleared when
     * that failure is handled, in onActivityResult and in signOut.
     */
    private boolean signInRequested = false;

    /**
     * Lets a connection failure start a resolution without a sign-in tap. onConnectionFailed
     * clears it the first time it starts one, so this happens at most once for each activity
     * instance.
     */
    private boolean autoSignIn = true;

    MenuFragment menuFragment;
    GameFragment gameFragment;

    /**
     * onPause and onResume check this for null before passing their lifecycle calls on.
     */
    public Supersonic adManager;

    SharedPreferences prefs;

    /**
     * Written by RewardedVideoListenerImpl and OfferwallListenerImpl and read back through
     * isRewardedVideoAvailable and isOfferwallAvailable. Nothing in the shown code sets
     * offerwallAvailable back to false.
     */
    boolean rewardedVideoAvailable = false;
    boolean offerwallAvailable = false;
    /**
     * Copy of the stored sign-in flag, refreshed on each call to restoreSignIn.
     */
    boolean signedInToGoogle = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The activity registers itself for both callback interfaces. onConnected,
        // onConnectionSuspended and onConnectionFailed below are those callbacks.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();

        // Both fragments are created once here and reused. showFragment, onConnected,
        // onConnectionFailed and signOut all act on these same instances.
        menuFragment = new MenuFragment();
        gameFragment = new GameFragment();

        menuFragment.setListener(this);
        gameFragment.setListener(this);

        // The listeners are registered before the init calls below, so callbacks raised during
        // initialisation reach them. The device's Android ID is passed as the user id to both init
        // calls.
        adManager = SupersonicFactory.getInstance();
        adManager.setOfferwallListener(offerwallListener);
        adManager.setRewardedVideoListener(rewardedVideoListener);
        String devAndroidId = getAndroidId();
        adManager.initRewardedVideo(this, getString(R.string.sonic_app_key), devAndroidId);
        adManager.initOfferwall(this, getString(R.string.sonic_app_key), devAndroidId);

        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        // Runs before any fragment is shown, so a stored sign-in starts connecting at once.
        restoreSignIn();

        SharedPreferences lastFragPref = getPreferences(MODE_PRIVATE);
        // Defaults to "menu" when nothing is stored. A stored value other than "game" or "menu"
        // adds no fragment, and onStop always stores "menu".
        String lastFrag = lastFragPref.getString("last_frag", "menu");
        switch (lastFrag) {
            case "game": showFragment(gameFragment); break;
            case "menu": showFragment(menuFragment); break;
        }
    }

    void saveSignInState(boolean signedIn) {
        prefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Uses the same key that restoreSignIn reads. commit() writes synchronously, so the value
        // is already saved when a later lifecycle call reads it.
        editor.putBoolean("google_sing_in", signedIn);
        editor.commit();
    }

    /**
     * Called from onCreate, onStart and onResume, so a stored true calls connect() on the client at
     * each of those points.
     */
    void restoreSignIn() {
        prefs = getPreferences(MODE_PRIVATE);
        signedInToGoogle = prefs.getBoolean("google_sing_in", false);
        if (signedInToGoogle) {
            googleApiClient.connect();
        }
    }

    /**
    * Gets the Android ID of the device
    *
    * @return The Android ID of the device
    */
    public String getAndroidId(){

        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

    }
    
    /**
    * Call the ad manager onPause method
    */
    @Override
    public void onPause(){
        super.onPause();
        if(adManager!=null){
            adManager.onPause(this);
        }
    }

    /**
    * Restores the sign-in and calls the ad manager onResume method
    */
    @Override
    protected void onResume(){
        super.onResume();
        restoreSignIn();
        if(adManager!=null){
            adManager.onResume(this);
            // Requests the offerwall credit balance on each resume. Results are delivered to the
            // OfferwallListener set in onCreate.
            adManager.getOfferwallCredits();
        }
    }
    
    /**
     * Field initializers run during construction, so this listener and rewardedVideoListener
     * already exist when onCreate registers them with adManager.
     */
    OfferwallListenerImpl offerwallListener = new OfferwallListenerImpl(this);
    
    @Override
    public boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    @Override
    public boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    @Override
    public void showOfferwall() {
        // Both showOfferwall and showRewardedVideo use the placement name "Quests".
        adManager.showOfferwall("Quests");
    }

    @Override
    public void showRewardedVideo() {
        adManager.showRewardedVideo("Quests");
    }

    @Override
    public void onSoundToggled(boolean soundOn) {
        // Only the game fragment receives the sound setting.
        gameFragment.toggleSound(soundOn);
    }

    @Override
    public void onBackPressed() {
        // showFragment adds fragments without replacing, so the child count equals the number of
        // fragments stacked. When only one is left, the default back action pops it. If the
        // container is then empty, the menu is added again and the exit dialog is shown instead of
        // leaving an empty screen. Example: menu then game gives 2 children. Back removes the
        // game, and a second back removes the menu, which then returns together with the exit
        // dialog.
        FrameLayout container = findViewById(R.id.fragment_container);
        if (container.getChildCount() == 1) {
            super.onBackPressed();
            if (container.getChildCount() == 0) {
                showFragment(menuFragment);
                showExitDialog();
            }
        } else {
            // With no children at all, the menu is added instead of running the default back
            // action.
            if (container.getChildCount() == 0) {
                showFragment(menuFragment);
            } else {
                super.onBackPressed();
            }
        }
    }

    void showExitDialog() {
        final FragmentManager fragmentManager = getFragmentManager();
        // Calling run() executes the runnable on the calling thread, so the dialog is shown
        // synchronously and no new thread is started.
        new Thread(new ExitDialogRunnable(this, fragmentManager)).run();
    }

    void showFragment(Fragment fragment) {
        // Uses add rather than replace, and each add is a back-stack entry; onBackPressed depends
        // on both.
        getFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }
    
    private boolean isApiConnected() {
        return googleApiClient != null && googleApiClient.isConnected();
    }

    @Override
    protected void onStart() {
        super.onStart();
        restoreSignIn();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Always "menu", so onCreate after a stop starts on the menu.
        editor.putString("last_frag", "menu");
        editor.commit();

        // disconnect() runs only on a connected client. restoreSignIn reconnects in onStart when
        // the stored flag is true.
        if (googleApiClient.isConnected()) googleApiClient.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAchievements() {
        // Request code 5001 has no branch in onActivityResult. Without a connection, a simple
        // dialog shows achievements_not_available.
        if (isApiConnected())
            startActivityForResult(Games.Achievements.getAchievementsIntent(googleApiClient), 5001);
        else
            BaseGameUtils.makeSimpleDialog(this, getString(R.string.achievements_not_available)).show();
    }

    @Override
    public void startGame() {
        showFragment(gameFragment);
    }

    @Override
    public void onLeaderboards() {
        if (isApiConnected())
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(googleApiClient, getString(R.string.leaderboard_1)), 5001);
        else
            BaseGameUtils.makeSimpleDialog(this, getString(R.string.leaderboards_not_available)).show();
    }

    /**
     * Every threshold at or below the value is submitted on each call, not only the newly crossed
     * one. For example, level 60 submits achievements 2, 5, 10, 25 and 50. Nothing is submitted
     * while the client is not connected.
     */
    @Override
    public void unlockAchievements(int level, int lettersCount) {
        if (!isApiConnected()) return;
        if (level >= 2) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_2));
        if (level >= 5) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_5));
        if (level >= 10) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_10));
        if (level >= 25) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_25));
        if (level >= 50) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_50));
        if (level >= 100) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_100));
        if (level >= 150) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_150));
        if (level >= 200) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_200));
        if (level >= 250) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_250));
        if (level >= 300) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_300));
        if (level >= 350) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_350));
        if (level >= 400) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_400));
        if (level >= 450) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_450));
        if (level >= 500) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_500));
        // The letter thresholds work the same way: 1200 letters submits abc_100, abc_500 and
        // abc_1000.
        if (lettersCount >= 100) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_abc_100));
        if (lettersCount >= 500) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_abc_500));
        if (lettersCount >= 1000) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_abc_1000));
        if (lettersCount >= 5000) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_abc_5000));
        if (lettersCount >= 10000) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_abc_10000));
        if (lettersCount >= 50000) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_abc_50000));
        if (lettersCount >= 100000) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_abc_100000));
        if (lettersCount >= 201352) Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_abc_all));
    }

    @Override
    public void submitLettersCount(int lettersCount) {
        // LetterClickListener passes letterCount, so this submits the total letter count
        // to leaderboard_1, while the client is connected.
        if (isApiConnected()) Games.Leaderboards.submitScore(googleApiClient, getString(R.string.leaderboard_1), lettersCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_RESOLVE_ERROR finishes a sign-in resolution. Codes 10001 to 10008 all get the
        // same error dialog, and any other code, such as 5001, is ignored.
        if (requestCode == REQUEST_RESOLVE_ERROR)
        {
            // Both flags are cleared first, so a later failure in onConnectionFailed can start a
            // new resolution.
            signInRequested = false;
            resolvingError = false;
            // On RESULT_OK the client connects again and the flag is stored as true. On any other
            // result an error dialog is shown and the flag is stored as false, so restoreSignIn
            // will not reconnect.
            if (resultCode == RESULT_OK) {
                googleApiClient.connect();
                saveSignInState(true);
            } else {
                BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_other_error);
                saveSignInState(false);
            }
        } else if (requestCode == 10002) {
            BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_other_error);
        } else if (requestCode == 10007) {
            BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_other_error);
        } else if (requestCode == 10001) {
            BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_other_error);
        } else if (requestCode == 10006) {
            BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_other_error);
        } else if (requestCode == 10003) {
            BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_other_error);
        } else if (requestCode == 10005) {
            BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_other_error);
        } else if (requestCode == 10008) {
            BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_other_error);
        } else if (requestCode == 10004) {
            BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_other_error);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Hiding the menu's sign-in button shows logout, achievements and leaderboards instead.
        menuFragment.setSignInVisible(false);
        // The game fragment also gets the signed-in flag. LetterClickListener checks
        // game.userSignedIn before sending achievements and the leaderboard score.
        gameFragment.setSignInVisible(false);
        gameFragment.setUserSignedIn(true);
        saveSignInState(true);
        Player player = Games.Players.getCurrentPlayer(googleApiClient);
        
        // Stays "???", with a null image, when getCurrentPlayer returns no player.
        String name = "???";
        Uri imageUri = null;
        
        if (player != null) {
            name = player.getDisplayName();
            imageUri = player.getIconImageUri();
        }
        menuFragment.setGreeting(getString(R.string.player_greeting) + name);
        gameFragment.setGreeting(getString(R.string.player_greeting) + name);
        gameFragment.setUserImageUri(imageUri);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once after a suspension, with no delay and no retry limit.
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // While a resolution is pending, failures are ignored entirely, including the UI reset
        // below. Example: the first failure after launch starts a resolution through autoSignIn. A
        // later failure with no sign-in tap goes straight to showing the anonymous greeting and
        // the sign-in button.
        if (!resolvingError) {
            if ((signInRequested || autoSignIn)) {
                autoSignIn = false;
                signInRequested = false;
                resolvingError = true;
                // When this returns false, the pending flag is cleared at once, so it does not
                // block a later failure.
                if (!BaseGameUtils.resolveConnectionFailure(this, googleApiClient, connectionResult, REQUEST_RESOLVE_ERROR, getString(R.string.signin_other_error))) {
                    resolvingError = false;
                }
            }
            // Only the menu fragment is reset here; the game fragment keeps its current sign-in
            // state.
            menuFragment.setGreeting(getString(R.string.anon_greeting));
            menuFragment.setSignInVisible(true);
            saveSignInState(false);
        }
    }

    @Override
    public void onSignIn() {
        // Makes the failure handler start a resolution if this connect() fails.
        signInRequested = true;
        googleApiClient.connect();
    }

    @Override
    public void signOut() {
        signInRequested = false;
        // signOut and disconnect() run only while isConnected() is true. The UI and the stored flag are reset either
        // way.
        if (googleApiClient.isConnected()) {
            Games.signOut(googleApiClient);
            googleApiClient.disconnect();
        }
        menuFragment.setGreeting(getString(R.string.anon_greeting));
        menuFragment.setSignInVisible(true);
        gameFragment.setSignInVisible(true);
        gameFragment.setUserSignedIn(false);
        saveSignInState(false);
    }
    
    //Rewarded Video Listener
    
    RewardedVideoListener rewardedVideoListener = new RewardedVideoListenerImpl(this);
}
