/*
 * Bridges a level-change animation to the GameFragment by calling goNextLevel or goPrevLevel as
 * the animation starts; the end, cancel and repeat events are ignored.
 */
package artem.game.words2;

import android.animation.Animator;

/**
 * Changes the level when the reveal of the level layout starts, so the reveal shows the new level:
 * state 1 goes to the next level, state 2 to the previous one.
 */
class LevelChangeAnimatorListener implements Animator.AnimatorListener {

	LevelChangeAnimatorListener(GameFragment owner, int state) {
		this.owner = owner;
		this.state = state;
	}

	public void onAnimationStart(Animator animation) {
		// Any state other than 1 or 2 makes the start event do nothing, so the animation then
		// plays without a level change.
		if (state == 1) owner.goNextLevel();
		else if (state == 2) owner.goPrevLevel();
	}

	public void onAnimationEnd(Animator animation) {
	}

	public void onAnimationCancel(Animator animation) {
	}

	public void onAnimationRepeat(Animator animation) {
	}

	final GameFragment owner;
	final int state;
}
