/*
 * Runs the word game screen: onCreateView starts billing setup, loads sounds, routes a fixed set
 * of button ids to onClick and restores saved state, and onPause and onDestroy save that state
 * again. Progress is kept in two places: the activity's private SharedPreferences hold the level,
 * letter count, coins and sound flag, and an internal file named after each level number holds
 * that level's found words, one per line. Level letters and the "nextlvl" threshold come from the
 * levels XML resource, and each level's word list comes from a dictionary asset. Purchases go
 * through BillingHelper, with its callbacks held in fields. Host features such as sign-in,
 * leaderboards, offerwall and rewarded video go through the GameListener given to setListener(),
 * which must be set before those buttons are pressed.
 */
package artem.game.words2;

import android.animation.Animator;
import android.app.Fragment;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.images.ImageManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import io.codetail.animation.ViewAnimationUtils;

import artem.game.words2.billing.BillingHelper;
import artem.game.words2.billing.IabException;
import artem.game.words2.billing.PurchasesUpdatedReceiver;
import artem.game.words2.billing.Purchase;

public class GameFragment extends Fragment implements
        View.OnClickListener, PurchasesUpdatedReceiver.PurchasesUpdatedListener{
    /**
     * Set to true by showCongratulations() before its dialog task runs; because it is public and
     * static, other classes can read or reset it.
     */
    public static boolean congratsShowing = false;
    /**
     * Public and static, so code outside this fragment can change it. onResume() redraws the counter
     * from it each time it runs.
     */
    public static int coinBalance = 0;
    /**
     * Created and set up in onCreateView(), then disposed and set to null in onDestroy();
     * BillingSetupListener and onActivityResult() check for null before using it.
     */
    BillingHelper billing;
    /**
     * Assigned by BillingSetupListener only after a successful setup, so it stays null when setup
     * fails and onDestroy() then skips unregistering.
     */
    PurchasesUpdatedReceiver purchaseReceiver;
    AdView bannerAd;
    Button lvlAccessButton;
    /**
     * Built to play at most three streams at once; the four sound ids below come from loadSound()
     * and are -1 for any file that failed to open.
     */
    SoundPool soundPool;
    int wordAddSoundId;
    int changeLevelSoundId;
    int winSoundId;
    int tapSoundId;
    /**
     * Persisted under keySounds; goNextLevel() and goPrevLevel() skip their sound while it is
     * false.
     */
    boolean soundOn = true;
    InterstitialAd fullScreenAd;
    /**
     * Raw "nextlvl" attribute text stored by loadLevel(); updateNextButton() parses it with
     * Integer.valueOf, so a level must have been loaded first.
     */
    String lettersForNextLevel;
    TextView levelNumberView;
    /**
     * Trimmed text of the current level as applied by loadLevel(); resetLetters() rebuilds the
     * letter buttons from it.
     */
    String currentLevelText = "";
    /**
     * Result holder for getLevelText(); it keeps the last match, so a lookup that finds no level
     * returns the previous result, or "" before any match.
     */
    String levelTextFromXml = "";
    SharedPreferences prefs;
    /**
     * Words found in the current level; savePreferences() writes them to the level's file, and
     * loadWords() and addWordViews() add to them.
     */
    Set<String> foundWords = new HashSet<>();
    /**
     * Scratch set that loadWords() fills from a file, hands to addWordViews() and clears again.
     */
    Set<String> newWords = new HashSet<>();
    /**
     * Words of the current level read by loadDictionary(); updateStars() and prepareMissingWords()
     * measure foundWords against it.
     */
    Set<String> dictionary = new HashSet<>();
    TextView playerNameView;
    Button hintButton;
    Button helpButton;
    Button statButton;
    Button signInButton;
    Button soundButton;
    Button coinAddButton;
    Button nextLevelButton;
    /**
     * Hint word drawn by prepareMissingWords(), or null when foundWords equals the dictionary.
     */
    Object randomWord;
    Button leaderButton;
    AdRequest adRequest;
    Button prevLevelButton;
    /**
     * Player's letter total, persisted under keyLettersCount; updateNextButton() compares it with
     * the current level's nextlvl threshold.
     */
    int letterCount;
    /**
     * Words found since the last interstitial; LetterClickListener counts it and resets it at 12.
     */
    int wordsSinceInterstitial;
    ImageView userImage;
    Button achieveButton;
    RatingBar starsBar;
    AssetManager assets;
    FlexboxLayout wordsFlow;
    Uri userImageUri;
    TextView lettersView;
    TextView madeWordView;
    View mainLevelLayout;
    String currentWord = "";
    int levelNumber = 1;
    LinearLayout wordLayout;
    GameListener listener = null;
    /**
     * Shown as the player name only while userSignedIn is true; setGreeting() replaces this
     * default.
     */
    String greeting = "\u041f\u0440\u0438\u0432\u0435\u0442, \u0418\u0433\u0440\u043e\u043a";
    boolean signInVisible = true;
    boolean userSignedIn = false;
    /**
     * resetLetters() iterates this array and sets each entry to false, so it must be allocated
     * before the first call to resetLetters().
     */
    Boolean[] letterFlags;
    /**
     * Lets loadLevel() apply level text once per level change: it is set true in onCreateView(),
     * goNextLevel() and goPrevLevel(), and cleared after loadLevel() applies the text.
     */
    boolean newLevelLoaded = true;

    /**
     * Inventory callback shared by the query started after billing setup and the one in
     * onPurchasesUpdated().
     */
    BillingHelper.InventoryCallback queryListener = new InventoryListener(this);
    /**
     * These keys name SharedPreferences entries; keyLevel is also the attribute name that
     * loadLevel() and getLevelText() match in the levels XML.
     */
    final String keyLettersCount = "letters_count";
    final String keyLevel = "lvl";
    final String keyCoins = "coins";
    final String keySounds = "sounds";

    /**
     * Passed to every launchPurchaseFlow() call in the buy methods.
     */
    BillingHelper.PurchaseFinishedCallback purchaseListener = new PurchaseFinishedListener(this);
    BillingHelper.ConsumeFinishedCallback consumeListener = new ConsumeFinishedListener(this);


    /**
     * Handles the ids registered in onCreateView(). The listener cases need setListener() to have
     * run. BtnNextLvl reaches this switch only until goNextLevel(), goPrevLevel() or
     * updateNextButton() gives that button another click listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.BtnClear: {
                resetLetters();
            }
            break;
            case R.id.BtnHint:
                showHint();
                break;
            case R.id.BtnHelp:
                showHelp();
                break;
            case R.id.BtnStat:
                showStatistics();
                break;
            case R.id.BtnLvlAccess: {
                // open the app's store page, falling back to the web link
                String packageName = getContext().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.market_short_uri) + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.market_long_uri) + packageName)));
                }
            }
            break;
            case R.id.BtnCoinAdd:
                showPurchaseDialog();
                break;
            case R.id.BtnNextLvl:
                 // Next passes state 1 and previous passes 2; animateLevelChange() hands the value
                 // to LevelChangeAnimatorListener.
                 animateLevelChange(1);
                break;
            case R.id.BtnPrevLvl:
                  animateLevelChange(2);
                break;
            case R.id.BtnSound:
                // The host gets the state before the change; toggleSound(wasOn) expects that same
                // pre-change value.
                listener.onSoundToggled(soundOn);
                break;
            case R.id.BtnInGameAchive:
                listener.onAchievements();
                break;
            case R.id.BtnInGameLeader:
                listener.onLeaderboards();
                break;
            case R.id.sign_in_button:
                listener.onSignIn();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.game_layout, container, false);
        MobileAds.initialize(getContext(), getString(R.string.banner_ad_unit_id));
        bannerAd = view.findViewById(R.id.adViewGame);
        fullScreenAd = new InterstitialAd(getActivity());
        fullScreenAd.setAdUnitId(getString(R.string.banner_ad_full_screen));
        String base64EncodedPublicKey = getString(R.string.base64_google_id);
        billing = new BillingHelper(getContext(), base64EncodedPublicKey);
        billing.enableDebugLogging(true);
        // The setup listener holds this fragment; on success it registers purchaseReceiver and
        // queries the inventory through queryListener.
        billing.startSetup(new BillingSetupListener(this));
        lettersView     = view.findViewById(R.id.TxtLetters);
        madeWordView    = view.findViewById(R.id.TxtMaked);
        levelNumberView = view.findViewById(R.id.TxtLvlNumber);
        nextLevelButton = view.findViewById(R.id.BtnNextLvl);
        prevLevelButton = view.findViewById(R.id.BtnPrevLvl);
        coinAddButton   = view.findViewById(R.id.BtnCoinAdd);
        hintButton      = view.findViewById(R.id.BtnHint);
        helpButton      = view.findViewById(R.id.BtnHelp);
        statButton      = view.findViewById(R.id.BtnStat);
        achieveButton   = view.findViewById(R.id.BtnInGameAchive);
        leaderButton    = view.findViewById(R.id.BtnInGameLeader);

        starsBar        = view.findViewById(R.id.StarsOfLvl);
        playerNameView  = view.findViewById(R.id.TxtPlayerName);
        userImage       = view.findViewById(R.id.UserImg);
        signInButton    = view.findViewById(R.id.sign_in_button);
        soundButton     = view.findViewById(R.id.BtnSound);
        mainLevelLayout =           view.findViewById(
                R.id.MainLevelLayout);
        lvlAccessButton      = view.findViewById(
                R.id.BtnLvlAccess);
        // The four views share the level font from FontManager.
        lettersView.setTypeface(FontManager.getInstance(
                getActivity()).getLvlFont());
        levelNumberView.setTypeface(FontManager.getInstance(
                getActivity()).getLvlFont());
        madeWordView.setTypeface(FontManager.getInstance(
                getActivity()).getLvlFont());
        coinAddButton.setTypeface(FontManager.getInstance(
                getActivity()).getLvlFont());
        // At most 3 simultaneous streams on the music stream; the last argument, the source
        // quality, is 0.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        tapSoundId = loadSound("button_tap_sound.wav");
        changeLevelSoundId = loadSound("chng_lvl.wav");
        winSoundId = loadSound("win_lvl.mp3");
        wordAddSoundId = loadSound("word_add.mp3");

        // Every id here must exist in game_layout, because each findViewById() result below is
        // used directly.
        int buttonIds[] = {
                R.id.sign_in_button,
                R.id.BtnClear,
                R.id.BtnPrevLvl,
                R.id.BtnNextLvl,
                R.id.BtnCoinAdd,
                R.id.BtnStat,
                R.id.BtnHelp,
                R.id.BtnHint,
                R.id.BtnInGameLeader,
                R.id.BtnInGameAchive,
                R.id.BtnSound,
                R.id.BtnLvlAccess
        };

        for (int id : buttonIds) {
            View button = view.findViewById(id);
            button.setOnClickListener(this);
        }

        wordLayout = view.findViewById(
                R.id.WordLevelLayout);
        wordsFlow = view.findViewById(
                R.id.ScrollGameLayout);
       // Set before loadPreferences() runs refreshLevel(), since loadLevel() applies level text
       // only while this is true.
       newLevelLoaded  = true;
        // Must run after the views are found, as it writes the letters count and coin texts.
        loadPreferences();
            updateLettersCountText();

        // Runs after loadPreferences() has set levelNumber; level 1 has no previous level.
        if(levelNumber == 1)
            view.findViewById(R.id.BtnPrevLvl).setEnabled(false);

        requestAds();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showCoins(coinBalance);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Records "last_frag" as "game" in the same preferences file. savePreferences() then
        // writes the game state and the current level's words file; commit() writes synchronously.
        prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("last_frag", "game");
        editor.commit();
        savePreferences();
    }

    void requestAds() {
        // Activity.runOnUiThread runs AdRequestTask at once when called on the UI thread and posts
        // it otherwise.
        getActivity().runOnUiThread(new AdRequestTask(this));
    }

    /**
     * When wasOn is true this shows the off icon and sets soundOn to false, and the reverse
     * otherwise. Either way savePreferences() persists the flag and also rewrites the current
     * level's words file.
     */
    void toggleSound(boolean wasOn) {
        if(wasOn) {
            soundButton.setBackground(getResources().getDrawable(R.drawable.sound_off));
            soundOn   = false;
        }
        else {
            soundButton.setBackground(getResources().getDrawable(R.drawable.sound_on));
            soundOn   = true;
        }
        savePreferences();
    }

    /**
     * Only changes the icon; soundOn and the saved preferences are left as they are.
     */
    void updateSoundButton(boolean enabled) {
        if(enabled)
            soundButton.setBackground(getResources().getDrawable(R.drawable.sound_on));
        else soundButton.setBackground(getResources().getDrawable(R.drawable.sound_off));
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateSignInUi();
    }
    void setGreeting(String greeting) {
        this.greeting = greeting;
        updateSignInUi();
    }

    /**
     * While getActivity() is null the setters below only store their values. The views catch up on
     * the next call, such as the one from onStart().
     */
    void updateSignInUi() {
        if (getActivity() != null) {
            if(userSignedIn) {
                achieveButton.setVisibility(View.VISIBLE);
                leaderButton.setVisibility(View.VISIBLE);
                userImage.setVisibility(View.VISIBLE);
                playerNameView.setText(greeting);
                ImageManager.create(getActivity()).loadImage(userImage, userImageUri);
            } else {
                playerNameView.setText(R.string.anon_greeting);
                userImage.setVisibility(View.GONE);
                achieveButton.setVisibility(View.GONE);
                leaderButton.setVisibility(View.GONE);
            }
            // The sign-in button's visibility follows signInVisible alone, not userSignedIn.
            signInButton.setVisibility(signInVisible ? View.VISIBLE : View.GONE);
        }
    }
    void setSignInVisible(boolean visible) {
        signInVisible = visible;
        updateSignInUi();
    }

    void setUserImageUri(Uri imageUri) {
        userImageUri = imageUri;
        updateSignInUi();
    }

    void setUserSignedIn(boolean signedIn) {
        userSignedIn = signedIn;
        updateSignInUi();
    }

    /**
     * Scans the whole levels XML from the start. A START_TAG whose lvl attribute equals lvlNumber
     * marks a match and copies nextlvl from the same tag. The next TEXT event then sets the label,
     * currentLevelText and the letter buttons, but only while newLevelLoaded is true. For
     * lvlNumber 3, a tag with lvl="3" and nextlvl="20" sets lettersForNextLevel to "20" on every
     * call, while its text is applied once per level change.
     */
    void loadLevel(int lvlNumber) {
        try {
            XmlPullParser parser = openLevelsXml();
            Boolean foundSearchedById = false;
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if(parser.getAttributeName(i).equals(keyLevel)) {
                            // Integer.valueOf returns an Integer that is unboxed for the == with
                            // an int, so the values are compared numerically.
                            if(Integer.valueOf(parser.getAttributeValue(i)) == lvlNumber) {
                                foundSearchedById = true;
                                for (int j = 0; j < parser.getAttributeCount(); j++) {
                                    if(parser.getAttributeName(j).equals("nextlvl")) {
                                        lettersForNextLevel = parser.getAttributeValue(j);
                                    }
                                }
                            }
                        }
                    }
                }
                else if(parser.getEventType() == XmlPullParser.TEXT) {
                    if(foundSearchedById && newLevelLoaded) {
                        levelNumberView.setText(getString(R.string.lvl_txt)
                                 + lvlNumber);
                        currentLevelText = parser.getText().trim();
                        buildLetterButtons(currentLevelText);
                        resetLetters();
                        // Clearing both flags makes later TEXT events, including whitespace
                        // between later tags, leave the level alone.
                        foundSearchedById = false;
                        newLevelLoaded  = false;
                    }
                }
                parser.next();
            }
        } catch(XmlPullParserException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The level is capped at 500. At the cap, the next button gets LastLevelClickListener instead of
     * advancing.
     */
    void goNextLevel() {
        // From 499 the level becomes 500 and hits the cap. A call at 500 goes to 501 and is set
        // back, so levelNumber never passes 500 here.
        if(soundOn) playSound(changeLevelSoundId);
        ++levelNumber;
        if(levelNumber >= 2) prevLevelButton.setEnabled(true);
        if(levelNumber >= 500) {
            levelNumber = 500;
            nextLevelButton.setOnClickListener(new LastLevelClickListener(this));
        }
        // Set before refreshLevel() so loadLevel() may apply the new text; the previous level's
        // word views are removed before the refresh.
        newLevelLoaded = true;
        showCoins(coinBalance);
        clearWordViews();
        refreshLevel(levelNumber);
    }

    void goPrevLevel() {
        // The sound plays even at level 1, where the check below leaves everything unchanged.
        if(soundOn) playSound(changeLevelSoundId);

            if (levelNumber > 1) {
                newLevelLoaded = true;
                --levelNumber;
                if (levelNumber == 1) prevLevelButton.setEnabled(false);
                // Below 500 the normal NextLevelClickListener comes back, replacing the
                // LastLevelClickListener set at the cap.
                if (levelNumber < 500)
                    nextLevelButton.setOnClickListener(new NextLevelClickListener(this));
            clearWordViews();
            refreshLevel(levelNumber);
        }
    }

    /**
     * With letterCount 20 and nextlvl "20" the level is unlocked: ensureLevelSaved() runs for
     * levelNumber + 1 and the next button gets UnlockedNextLevelClickListener. With 19 the button
     * gets NotReachedClickListener. lettersForNextLevel must already hold digits from loadLevel().
     */
    void updateNextButton() {
        if(letterCount >= Integer.valueOf(lettersForNextLevel)) {
            ensureLevelSaved(levelNumber + 1);
            nextLevelButton.setOnClickListener(new UnlockedNextLevelClickListener(this));
        }
        else
            nextLevelButton.setOnClickListener(new NotReachedClickListener(this));
    }

    // the first time a level is unlocked its word file is created and coins are awarded
    void ensureLevelSaved(int nextLevel) {
        try {
            // Opening and closing the file is only an existence check; FileNotFoundException means
            // the next level has no words file yet.
            getActivity().openFileInput(nextLevel + ".txt").close();
        }
        catch(FileNotFoundException notfound) {
            // The 15 coins are committed to preferences right away rather than waiting for the
            // next savePreferences().
            coinBalance += 15;
            showCongratulations();
            prefs  = getActivity().getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(keyCoins, coinBalance);
            editor.commit();
            // saveWords(null, ...) leaves an empty file. levelNumber + 1 equals nextLevel for the
            // call in updateNextButton(), so the next check finds that file and the award is given
            // once per level.
            saveWords(null, levelNumber + 1);
            showCoins(coinBalance);
            notfound.printStackTrace();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }
    XmlPullParser openLevelsXml() {
        // getXml() gives a new parser at the start of the resource, so loadLevel() and
        // getLevelText() each scan from the beginning.
        return getResources().getXml(R.xml.levels);
    }
    void clearWordViews() {
        wordsFlow.removeAllViews();
    }

    void resetLetters() {
        currentWord = "";
        madeWordView.setText("");
        // letterFlags must already be allocated; each entry goes back to false before the buttons
        // are rebuilt from currentLevelText.
        for(int i = 0; i < letterFlags.length; i++) {
            letterFlags[i] = false;
        }
        wordLayout.removeAllViews();
        buildLetterButtons(currentLevelText);
    }

    void loadDictionary(int lvlNumber) {
        // Cleared first so the previous level's words do not carry over; when the asset is missing
        // or unreadable the set stays empty or partly filled.
        dictionary.clear();
        try {
            try {
                assets = getActivity().getAssets();
                InputStreamReader inputReader = new InputStreamReader(assets.open("dictionary/Dictionary_"
                        + lvlNumber + ".txt"));
                BufferedReader reader = new BufferedReader(inputReader);
                while (true) {
                    String currentString = reader.readLine();
                    if(currentString == null)
                        break;
                    // Each line is trimmed, and the set drops duplicate lines.
                    dictionary.add(currentString.trim());
                }
                reader.close();
            }
            catch (FileNotFoundException e) {
                // a level without a dictionary file keeps an empty dictionary
            }
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    void savePreferences() {
        // Called from onPause(), onDestroy() and toggleSound(). commit() writes the four values
        // synchronously before the current level's words file is rewritten from foundWords.
        prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(keyLettersCount, letterCount);
        editor.putInt(keyLevel, levelNumber);
        editor.putInt(keyCoins, coinBalance);
        editor.putBoolean(keySounds, soundOn);
        editor.commit();
        saveWords(foundWords, levelNumber);
    }

    void loadPreferences() {
        prefs  = getActivity().getPreferences(Context.MODE_PRIVATE);
        letterCount = prefs.getInt(keyLettersCount, 0);
        coinBalance = prefs.getInt(keyCoins, 0);
        soundOn     = prefs.getBoolean(keySounds, true);
        // Both a missing entry and a stored 0 map to level 1.
        levelNumber = prefs.getInt(keyLevel, 0);
        if(levelNumber == 0)
            levelNumber = 1;
        // refreshLevel() runs before the letters and coin texts are refreshed, all on the calling
        // thread.
        refreshLevel(levelNumber);
        updateLettersCountText();
        showCoins(coinBalance);
    }

    void buildLetterButtons(String text) {
        // run() is called directly instead of start(), so LetterButtonsBuilder executes on the
        // calling thread and has finished when this method returns.
        Thread buildThread = new Thread(new LetterButtonsBuilder(this, text));
        buildThread.run();
    }

    void addWordView(String word) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View wordView = inflater.inflate(R.layout.game_word_layout, null);
        // This local madeWordView shadows the field, so only the new row's text is set, not the
        // word being built.
        TextView madeWordView = wordView.findViewById(R.id.MakedWordGame);
        HorizontalScrollView scroller  = getActivity().findViewById(R.id.MainGameScroll );
        madeWordView.setTypeface(FontManager.getInstance(
                getActivity()).getLvlFont());
        madeWordView.setText(word);
        wordsFlow.addView(wordView);
        // Scrolling to the end is posted with a 100 ms delay on the scroller's queue;
        // addWordViews() does not scroll.
        scroller.postDelayed(new ScrollToEndRunnable(this, scroller), 100L);
    }

    void addWordViews(Set<String> words) {
        for(String word : words) {
            // Each word is also added to foundWords, so restored words count as found; the set
            // ignores repeats.
            foundWords.add(word);
          LayoutInflater inflater = getActivity().getLayoutInflater();
          View wordView = inflater.inflate(R.layout.game_word_layout, null);
          TextView madeWordView = wordView.findViewById(R.id.MakedWordGame);
          madeWordView.setText(word);
            madeWordView.setTypeface(FontManager.getInstance(
                    getActivity()).getLvlFont());
          wordsFlow.addView(wordView);
        }
    }
    void showToast(String smallMsg) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layoutView = inflater.inflate(R.layout.toast,
                getActivity().findViewById(R.id.toastlayout));

        TextView textView = layoutView.findViewById(R.id.txtvdisplay);
        textView.setText(smallMsg);
        textView.setTypeface(FontManager.getInstance(
                getActivity()).getThinFont());
        Toast toast = new Toast(getContext().getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setView(layoutView);
        toast.show();
    }

    void updateLettersCountText() {
        lettersView.setText(getString(R.string.letters_count_txt)
          + letterCount);
    }

    /**
     * MODE_PRIVATE truncates any existing file, and words are written one per line. openFileOutput
     * creates the file before the loop. If words is null nothing is written, and an empty file
     * remains.
     */
    void saveWords(Set<String> words, int level) {
        String fileName = level + ".txt";
        try {
            FileOutputStream fileOutputStream = getActivity().openFileOutput(fileName, Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            if(words != null) {
                for(String word : words) {
                    outputStreamWriter.write(word + "\n");
                }
            }
            outputStreamWriter.close();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void loadWords(int level) {
        String fileName = level + ".txt";
        try {
            FileInputStream fis =
                    getActivity().openFileInput(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // Each line is trimmed and added to both newWords and foundWords. This method only
            // adds to foundWords and does not empty it first.
            String data = bufferedReader.readLine();
            while (data != null) {
                newWords.add(data.trim());
                foundWords.add(data.trim());
                data = bufferedReader.readLine();
            }
            inputStreamReader.close();
            addWordViews(newWords);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        newWords.clear();
    }

    void showError(String err) {
        // The error string is appended directly after the R.string.error prefix.
        showAlert(getString(R.string.error) + err);
    }

    void showAlert(String message) {
        AlertDialog.Builder builder =
          new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        // With a null listener the OK button still dismisses the dialog, as AlertDialog buttons do
        // by default.
        builder.setNeutralButton(getString(R.string.ok), null);
        AlertDialog dlg = builder.create();
        dlg.show();
    }

    void refreshLevel(int level) {
        Thread resetThread = new Thread(new ResetGameRunnable(this, level));
        // Like the dialog helpers below, this calls run() rather than start(), so the task runs
        // synchronously on the calling thread.
        resetThread.run();
    }

    void showPurchaseDialog() {
        new Thread(new PurchaseDialogTask(this)).run();
    }

    void showNotReached() {
        new Thread(new NotReachedDialogTask(this)).run();
    }

    void showCongratulations() {
        // The flag is set before the dialog task runs, so code that reads it during the task
        // already sees true.
        congratsShowing = true;
        new Thread(new CongratsDialogTask(this)).run();
    }
    void showHelp() {
        new Thread(new HelpDialogTask(this)).run();

    }
    void showHint() {
        new Thread(new HintDialogTask(this)).run();
    }

    void showStatistics() {
        new Thread(new StatusDialogTask(this)).run();
    }

    void updateStars() {
        // Later checks override earlier ones. With 10 dictionary words, 1 found gives 0 stars, 2
        // to 4 give 1, 5 to 9 give 2 because the second threshold is half, and 10 give 3. With an
        // empty dictionary and no words found, every check passes and the rating is 3. Only set
        // sizes are compared, so any found word counts.
        double oneFifthOfAllWords = 0.2 * dictionary.size();
        if(foundWords.size() < oneFifthOfAllWords)
            starsBar.setRating(0);
        if(foundWords.size() >= oneFifthOfAllWords)
            starsBar.setRating(1);
        double twoFifthsOfAllWords = 0.5 * dictionary.size();
        if(foundWords.size() >= twoFifthsOfAllWords)
            starsBar.setRating(2);
        if(foundWords.size() == dictionary.size())
            starsBar.setRating(3);
    }

    void showCoins(int coins) {
        coinAddButton.setText(String.valueOf(coins));
    }

    /**
     * No owned coin pack is left to consume, so only the balance, which the free-coin listeners
     * change without redrawing, is shown.
     */
    void onNoPendingPurchases() {
        showCoins(coinBalance);
    }

    /**
     * Collects the dictionary words not yet found and picks one as the hint. When the sets are
     * equal it writes the no-words text into PopupDialogFragment.popupText, which must exist by then.
     */
    Boolean prepareMissingWords() {
        Set<String> wordsLeft = new HashSet<>();
        Boolean hasMissingWords;
        // Set.equals compares contents regardless of order; otherwise every dictionary word
        // missing from foundWords goes into wordsLeft.
        if(!dictionary.equals(foundWords)) {
            for (String word : dictionary) {
                if (!foundWords.contains(word))
                    wordsLeft.add(word);
            }
            randomWord = pickRandomWord(wordsLeft);
            hasMissingWords = true;
        }
        else {
            randomWord = null;
            PopupDialogFragment.popupText.setText(getString(R.string.no_words));
            hasMissingWords = false;
        }
        return hasMissingWords;
    }

    Object pickRandomWord(Set<String> words) {
        // nextInt(n) returns 0 to n-1, for example 0, 1 or 2 for three words. It throws
        // IllegalArgumentException for an empty set, so callers must pass at least one word. The
        // chosen word follows the HashSet's iteration order.
        Random random = new Random();
        int idx = random.nextInt(words.size());
        return words.toArray()[idx];
    }

    String getLevelText(int lvlNumber) {
        try {
            XmlPullParser parser = openLevelsXml();
            Boolean foundSearchedById = false;
            // Same scan as loadLevel() without newLevelLoaded or any view changes: the first TEXT
            // event after each matching tag overwrites levelTextFromXml, so the last match wins.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if(parser.getAttributeName(i).equals(keyLevel)) {
                            if(Integer.valueOf(parser.getAttributeValue(i)) == lvlNumber) {
                                foundSearchedById = true;
                            }
                        }
                    }
                }
                else if(parser.getEventType() == XmlPullParser.TEXT) {
                    if(foundSearchedById) {
                        levelTextFromXml = parser.getText().trim();
                        foundSearchedById = false;
                    }
                }
                parser.next();
            }
        } catch(XmlPullParserException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        }
        return levelTextFromXml;
    }

    /**
     * Queries the purchase inventory again whenever the store reports updated purchases.
     */
    @Override
    public void onPurchasesUpdated() {
        try {
            billing.queryInventoryAsync(queryListener);
        } catch (IabException e) {
            showError(getString(R.string.querying_error_async));
        }
    }

    void buy30Coins() {
        try {
            // Every purchase uses request code 10001. Its result comes back through onActivityResult
            // to the billing helper.
            billing.launchPurchaseFlow(getActivity(), "30_coins", 10001, purchaseListener, "");
        } catch (IabException e) {
            showError(getString(R.string.flow_billing_error));
        }
    }

    void buy200Coins() {
        try {
            // Same as buy30Coins() with product id "200_coins"; the four buy methods differ only
            // in the product id.
            billing.launchPurchaseFlow(getActivity(), "200_coins", 10001,
                    purchaseListener, "");
        } catch (IabException e) {
            showError(getString(R.string.flow_billing_error));
        }
    }

    void buy750Coins() {
        try {
            billing.launchPurchaseFlow(getActivity(), "750_coins", 10001, purchaseListener, "");
        } catch (IabException e) {
            showError(getString(R.string.flow_billing_error));
        }
    }

    void buy9999Coins() {
        try {
            billing.launchPurchaseFlow(getActivity(), "9999_coins", 10001, purchaseListener, "");
        } catch (IabException e) {
            showError(getString(R.string.flow_billing_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if  (billing != null && !billing.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    boolean consumePurchase(Purchase purchase) {
        // Returns true whatever consume() does, unless consume() throws.
        purchase.consume();
        return true;
    }

    @Override
    public void onDestroy() {
        // State is saved before the receiver is unregistered and the helper disposed; the null
        // billing field is what BillingSetupListener checks if setup finishes later.
        super.onDestroy();
        savePreferences();
        if (purchaseReceiver != null) {
            getContext().unregisterReceiver(purchaseReceiver);
        }
        if (billing != null) {
            billing.dispose();
            billing = null;
        }
    }

    void animateLevelChange(int state) {
        // get the center for the clipping circle
        int cx = (mainLevelLayout.getLeft() + mainLevelLayout.getRight()) / 2;
        int cy = (mainLevelLayout.getTop() + mainLevelLayout.getBottom()) / 2;

        // get the final radius for the clipping circle
        float finalRadius = (float) Math.hypot(Math.max(cx,
          mainLevelLayout.getWidth() - cx), Math.max(cy,
          mainLevelLayout.getHeight() - cy));

        // create the animator for this view (the start radius is zero)
        Animator anim =
                ViewAnimationUtils.createCircularReveal(mainLevelLayout,
                        cx, cy, 0, finalRadius);

        // start the animation
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        // The state goes to LevelChangeAnimatorListener, and the reveal lasts 1000 ms.
        anim.addListener(new LevelChangeAnimatorListener(this, state));
        anim.setDuration(1000);
        anim.start();
    }
    void playSound(int soundId) {
        // Skips the -1 that loadSound() returns when a file fails to open; play() uses full volume
        // on both channels, priority 1, no loop and normal rate.
        if(soundId > 0) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1.0f);
        }
    }

    int loadSound(String sound) {
        int soundId;
        AssetFileDescriptor descriptor;
        try {
            assets = getActivity().getAssets();
            // Sound names are relative to the "sounds" folder of the assets.
            descriptor = assets.openFd("sounds/" + sound);
        }
        catch(IOException e) {
            e.printStackTrace();
            return -1;
        }
        // SoundPool.load() returns an id at once while decoding continues in the background. The
        // descriptor is closed afterwards; a close failure is only logged and the id is still
        // returned.
        soundId = soundPool.load(descriptor, 1);
        try {
            descriptor.close();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
        return soundId;
    }


    /**
     * Implemented by the host passed to setListener(). onClick() calls onSoundToggled,
     * onAchievements, onLeaderboards and onSignIn, and PurchaseDialogTask asks
     * isOfferwallAvailable and isRewardedVideoAvailable.
     */
    public interface GameListener {
        void onAchievements();
        void onLeaderboards();
        void onSignIn();
        void showRewardedVideo();
        void unlockAchievements(int level, int lettersCount);
        void submitLettersCount(int lettersCount);
        void showOfferwall();
        void onSoundToggled(boolean soundOn);
        boolean isOfferwallAvailable();
        boolean isRewardedVideoAvailable();
    }
}
