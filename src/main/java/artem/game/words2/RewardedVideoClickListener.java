/*
 * Ties the purchase dialog's video button to the host's listener, which it reaches through
 * PurchaseDialogTask and that task's own outer field on each click.
 */
package artem.game.words2;

import android.view.View;

class RewardedVideoClickListener implements View.OnClickListener {
    final PurchaseDialogTask outer;

    RewardedVideoClickListener(PurchaseDialogTask outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Forwards the video button's click to the fragment's listener, which shows the rewarded video.
        outer.outer.listener.showRewardedVideo();
    }
}
