package artem.game.words2;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the menu animation view when the reveal starts; when it ends, reports to the owner's listener
 * and hides the view again, so that the menu is not left covered once the player comes back to it.
 */
class ViewRevealListener implements Animator.AnimatorListener {

	ViewRevealListener(MenuFragment owner) {
		this.owner = owner;
	}

	public void onAnimationStart(Animator animation) {
		// Made visible at start, not end, so the view is on screen for the whole reveal.
		owner.menuAnimation.setVisibility(View.VISIBLE);
	}

	public void onAnimationEnd(Animator animation) {
		owner.listener.startGame();
		owner.menuAnimation.setVisibility(View.INVISIBLE);
	}

	/**
	 * Left empty: a cancelled Animator still calls onAnimationEnd afterwards, so startGame is still
	 * called and the view hidden.
	 */
	public void onAnimationCancel(Animator animation) {
	}

	public void onAnimationRepeat(Animator animation) {
	}

	final MenuFragment owner;
}
