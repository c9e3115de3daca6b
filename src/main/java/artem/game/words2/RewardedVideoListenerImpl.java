/*
 * Receives Supersonic rewarded-video callbacks for MainActivity. Availability changes are copied
 * into activity.rewardedVideoAvailable and each reward is added to the stored coin balance, while
 * the other callbacks do nothing.
 */
package artem.game.words2;

import android.content.Context;
import android.content.SharedPreferences;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;

class RewardedVideoListenerImpl implements RewardedVideoListener {

    final MainActivity activity;

    RewardedVideoListenerImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoInitFail(SupersonicError error) {
    }
    @Override
    public void onRewardedVideoShowFail(SupersonicError error) {
    }

    @Override
    public void onRewardedVideoAdOpened() {}

    @Override
    public void onRewardedVideoAdClosed() {}

    @Override
    public void onRewardedVideoInitSuccess() {
    }

    @Override
    public void onVideoAvailabilityChanged(boolean placementAvailable) {
        // Follows the SDK's availability in both directions, unlike offerwallAvailable.
        activity.rewardedVideoAvailable = placementAvailable;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement rewardsInfo) {
        // The stored "coins" value is the base. Example: 30 stored plus a reward of 10 sets
        // coinBalance to 40 and commits 40. A reward of 0 still rewrites the stored value.
        int rewardAmount = rewardsInfo.getRewardAmount();

        //Update the Reward amount in the shared preferences
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        GameFragment.coinBalance = preferences.getInt("coins", 0);
        GameFragment.coinBalance += rewardAmount;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("coins", GameFragment.coinBalance);
        editor.commit();
    }
    
}
