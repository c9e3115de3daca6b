/*
 * Builds the main menu. Seven buttons share one click handler, which passes sign-in, achievements,
 * leaderboards and sign-out to the MenuListener, shows an about dialog, opens the store page, or
 * plays a circular reveal for the start button. The fragment also counts consecutive saved level
 * files to show a progress figure. Greeting text and sign-in visibility are held in fields and
 * pushed to the views by updateButtons, which setGreeting, setSignInVisible and onStart all call.
 */
package artem.game.words2;

import android.animation.Animator;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

public class MenuFragment extends Fragment implements View.OnClickListener {

    Button startButton;
    Button signInButton;
    Button logoutButton;
    Button achieveButton;
    Button leaderButton;
    Button infoButton;
    Button starButton;
    TextView helloText;
    Animator revealAnimator;
    View menuAnimation;

    String greeting = "Привет, Игрок";

    /**
     * Null until setListener is called. onClick uses it without a check, so setListener must run
     * before any button can be tapped, as MainActivity does in onCreate.
     */
    MenuListener listener = null;

    /**
     * True shows the sign-in button and hides logout, achievements and leaderboards. MainActivity
     * passes false after connecting and true after a failure or sign-out.
     */
    boolean signInVisible = true;

    public interface MenuListener {
        public void onSignIn();

        public void onAchievements();

        public void onLeaderboards();

        public void startGame();

        public void signOut();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_layout, container, false);

        startButton = view.findViewById(R.id.BtnStartGame);
        signInButton = view.findViewById(R.id.sign_in_button2);
        logoutButton = view.findViewById(R.id.BtnGoogleLogOut1);
        achieveButton = view.findViewById(R.id.BtnAchieve);
        leaderButton = view.findViewById(R.id.BtnLeader);
        infoButton = view.findViewById(R.id.BtnInfo);
        starButton = view.findViewById(R.id.BtnStar);
        helloText = view.findViewById(R.id.HelloTxt);

        startButton.setTypeface(FontManager.getInstance(getActivity()).getThinFont());
        logoutButton.setTypeface(FontManager.getInstance(getActivity()).getThinFont());
        achieveButton.setTypeface(FontManager.getInstance(getActivity()).getThinFont());
        leaderButton.setTypeface(FontManager.getInstance(getActivity()).getThinFont());

        helloText.setTypeface(FontManager.getInstance(getActivity()).getThinFont());

        TextView loadingText = view.findViewById(R.id.LoadingTxt);

        loadingText.setTypeface(FontManager.getInstance(getActivity()).getWordFont());

        // This fragment is the single listener for all seven buttons, and onClick tells them apart
        // by id.
        int[] buttonIds = new int[]{R.id.BtnStartGame, R.id.BtnAchieve, R.id.BtnLeader, R.id.sign_in_button2, R.id.BtnGoogleLogOut1, R.id.BtnInfo, R.id.BtnStar};
        for (int i : buttonIds) {
            view.findViewById(i).setOnClickListener(this);
        }

        TextView allCount = view.findViewById(R.id.TxtAllStat);

        allCount.setTypeface(FontManager.getInstance(getActivity()).getThinFont());

        // Counts the consecutive level files 1.txt, 2.txt, ... that exist
        int levelIndex = 1;
        int allCountInt = 0;
        String fileName;

        while (levelIndex <= 500) {
            fileName = Integer.toString(levelIndex) + ".txt";
            try {
                // openFileInput throws FileNotFoundException, which is an IOException, for a
                // missing file, and that ends the loop. The stream is closed at once because only
                // the file's existence is counted.
                getActivity().openFileInput(fileName).close();
                allCountInt++;
                levelIndex++;
            } catch (IOException e) {
                break;
            }
        }

        // Example: files 1.txt to 7.txt give 7, which is shown as 6. One file or none gives 0 or
        // -1, and the label is hidden.
        allCountInt = allCountInt -1;

        if (allCountInt <= 0) {
            allCount.setVisibility(View.INVISIBLE);
        } else {
            allCount.setVisibility(View.VISIBLE);
            // The count is placed between the all_letters_found and percent strings.
            allCount.setText(getString(R.string.all_letters_found) + allCountInt + " " + getString(R.string.percent));
        }

        menuAnimation = view.findViewById(R.id.MainMenuAnimation);
        // Starts invisible; playRevealAnimation animates this view.
        menuAnimation.setVisibility(View.INVISIBLE);

        return view;
    }

    void playRevealAnimation() {
        // The reveal is centred on the midpoint of the view's bounds, and its final radius reaches
        // the farther edge both horizontally and vertically. Example: bounds 0 to 800 by 0 to 480
        // give a centre of (400, 240), dx 400, dy 240 and a radius of about 466.5.
        int cx = (menuAnimation.getLeft() + menuAnimation.getRight()) / 2;
        int cy = (menuAnimation.getTop() + menuAnimation.getBottom()) / 2;
        int dx = Math.max(cx, menuAnimation.getWidth() - cx);
        int dy = Math.max(cy, menuAnimation.getHeight() - cy);
        float finalRadius = (float) Math.hypot(dx, dy);

        // Uses the codetail createCircularReveal, growing from radius 0 to finalRadius. The reveal
        // runs for 700 ms with an ease-in-out interpolator and a ViewRevealListener given this
        // fragment.
        revealAnimator = io.codetail.animation.ViewAnimationUtils.createCircularReveal(
                menuAnimation,
                cx,
                cy,
                0,
                finalRadius
        );

        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.addListener(new ViewRevealListener(this));

        revealAnimator.setDuration(700);
        revealAnimator.start();
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies greeting and signInVisible, which may have been set while the views could not
        // be updated.
        updateButtons();
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
        updateButtons();
    }

    /**
     * Returns early when getActivity() is null. greeting and signInVisible stay in their fields and
     * are applied on the next call, for example from onStart().
     */
    void updateButtons() {
        if (getActivity() == null) return;
        helloText.setText(greeting);
        signInButton.setVisibility(signInVisible ? View.VISIBLE : View.GONE);
        logoutButton.setVisibility(signInVisible ? View.GONE : View.VISIBLE);
        achieveButton.setVisibility(signInVisible ? View.GONE : View.VISIBLE);
        leaderButton.setVisibility(signInVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.BtnStartGame:
                // The start button only plays the reveal; listener.startGame() is not called from
                // this method.
                playRevealAnimation();
                break;
            case R.id.sign_in_button2:
                listener.onSignIn();
                break;
            case R.id.BtnAchieve:
                listener.onAchievements();
                break;
            case R.id.BtnLeader:
                listener.onLeaderboards();
                break;
            case R.id.BtnGoogleLogOut1:
                listener.signOut();
                break;
            case R.id.BtnInfo:
                showInfo();
                break;
            case R.id.BtnStar:
                // Opens market_short_uri followed by the package name. If no activity can handle
                // it, the ActivityNotFoundException path opens market_long_uri with the same
                // package name.
                final String appPackageName = getContext().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_short_uri) + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_long_uri) + appPackageName)));
                }
                break;
        }
    }

    public void setSignInVisible(boolean signInVisible) {
        this.signInVisible = signInVisible;
        updateButtons();
    }

    void showInfo() {
        // Calling run() executes AboutDialogRunnable on the calling thread, the same way
        // showExitDialog does in MainActivity.
        new Thread(new AboutDialogRunnable(this)).run();
    }
}
