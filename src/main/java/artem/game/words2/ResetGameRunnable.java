/*
 * Resets the game fragment for one level. It clears the hint word and the found words, refreshes
 * the sound button, runs loadDictionary, loadWords and loadLevel for that level, and then
 * refreshes the next button and the stars.
 */
package artem.game.words2;

class ResetGameRunnable implements Runnable {
    final GameFragment game;

    final int level;

    ResetGameRunnable(GameFragment game, int level) {
        this.game = game;
        this.level = level;
    }

    @Override
    public void run() {
        game.randomWord = null;
        game.foundWords.clear();
        game.updateSoundButton(game.soundOn);
        game.loadDictionary(level);
        game.loadWords(level);
        game.loadLevel(level);
        game.updateNextButton();

        //Update star label
        game.updateStars();
    }
}
