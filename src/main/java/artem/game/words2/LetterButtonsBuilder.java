/*
 * Fills game.wordLayout with one inflated letter button for each character of word. It also
 * replaces game.letterFlags with a new array of the same length, all false, so flag j, the button
 * with id j and the LetterClickListener built with j all refer to the same letter.
 */
package artem.game.words2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

class LetterButtonsBuilder implements Runnable {

    final GameFragment game;
    final String word;

    LetterButtonsBuilder(GameFragment game, String word) {
        this.game = game;
        this.word = word;
    }

    @Override
    public void run() {

        String[] letters;

        letters = new String[word.length()];

        for (int k = 0; k < letters.length; k++) {
            letters[k] = String.valueOf(word.charAt(k));
        }

        // For "cat", the loop adds three buttons with ids 0, 1 and 2, texts "c", "a" and "t", and
        // three false flags.
        game.letterFlags = new Boolean[letters.length];

        for (int j = 0; j < letters.length; j++) {
            LayoutInflater inflater = game.getActivity().getLayoutInflater();
            View wordView = inflater.inflate(R.layout.btn_letter_layout, null);
            Button letterBtn = wordView.findViewById(R.id.Btn_Letter);
            game.letterFlags[j] = false;
            letterBtn.setOnClickListener(new LetterClickListener(this, j, letterBtn));
            letterBtn.setTypeface(FontManager.getInstance(game.getActivity()).getWordFont());
            letterBtn.setText(letters[j]);
            letterBtn.setId(j);
            game.wordLayout.addView(wordView);
        }
    }
}
