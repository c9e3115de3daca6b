/*
 * Handles a tap on one letter button. The tap either appends the letter to game.currentWord and
 * marks the button selected, or, when the button is selected and its letter ends the word, removes
 * that last letter and clears the mark. The resulting word is then checked: a word already in
 * foundWords shows a toast, while a dictionary word is displayed, counted, saved and followed by a
 * reset of the letters, an occasional interstitial and Play Games updates.
 */
package artem.game.words2;

import android.view.View;
import android.widget.Button;

class LetterClickListener implements View.OnClickListener {

    final LetterButtonsBuilder parent;
    final int index;
    final Button button;

    LetterClickListener(LetterButtonsBuilder parent, int index, Button button) {
        this.parent = parent;
        this.index = index;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // This tap sound plays only for an unselected letter. The undo branch below plays its own
        // sound.
        if (parent.game.soundOn) {
            if (!parent.game.letterFlags[index])
                parent.game.playSound(parent.game.tapSoundId);
        }

        // Undo needs three things: a non-empty word, this button's text equal to the last
        // character, and this button selected. Example: after tapping c, a and t to make "cat",
        // tapping t gives "ca". Tapping a instead does nothing, because it is selected but is not
        // the last letter.
        if (!parent.game.currentWord.equals("") && String.valueOf(parent.game.currentWord.charAt(parent.game.currentWord.length() - 1)).equals(button.getText()) && parent.game.letterFlags[index]) {
            if (parent.game.soundOn)
                parent.game.playSound(parent.game.tapSoundId);
            button.setBackground(parent.game.getResources().getDrawable(R.drawable.word_button));
            parent.game.currentWord = parent.game.currentWord.substring(0, parent.game.currentWord.length() - 1);
            parent.game.madeWordView.setText(parent.game.currentWord);
            parent.game.letterFlags[index] = false;
        } else {
            if (!parent.game.letterFlags[index]) {
                parent.game.currentWord = parent.game.currentWord + button.getText();
                parent.game.madeWordView.setText(parent.game.currentWord);
                button.setBackground(parent.game.getResources().getDrawable(R.drawable.word_button_tongle));
                parent.game.letterFlags[index] = true;
            }
        }

        // This check runs after every tap, including an undo, so undoing back to an already found
        // word also shows the toast.
        if (parent.game.foundWords.contains(parent.game.currentWord)) {
            parent.game.showToast(parent.game.getString(R.string.toast_word_exist));

        } else if (parent.game.dictionary.contains(parent.game.currentWord)) {

            if (parent.game.soundOn)
                parent.game.playSound(parent.game.wordAddSoundId);

            parent.game.addWordView(parent.game.currentWord);
            parent.game.foundWords.add(parent.game.currentWord);
            // Adds the word's length, for example 3 for "cat". This running total is the score
            // sent to submitLettersCount below.
            parent.game.letterCount += parent.game.currentWord.length();

            parent.game.updateNextButton();
            parent.game.savePreferences();
            parent.game.updateLettersCountText();

            parent.game.resetLetters();

            parent.game.showCoins(GameFragment.coinBalance);

            parent.game.updateStars();

            parent.game.wordsSinceInterstitial++;

            // An interstitial is tried on every 12th word found. wordsSinceInterstitial resets even
            // when no ad is loaded, so a missed chance waits another 12 words.
            if (parent.game.wordsSinceInterstitial >= 12 && GameFragment.congratsShowing == false) {
                if (parent.game.fullScreenAd != null && parent.game.fullScreenAd.isLoaded()) {
                    parent.game.fullScreenAd.show();
                }
                parent.game.wordsSinceInterstitial = 0;
            }

            //Здесь обращение к лиснеру
            if (parent.game.userSignedIn) {
                parent.game.listener.unlockAchievements(parent.game.levelNumber, parent.game.letterCount);
                parent.game.listener.submitLettersCount(parent.game.letterCount);
            }
        }
    }
}
