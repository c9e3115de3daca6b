// Stand-in for the Supersonic SDK's ad manager: not the real service; the offerwall and the video
// are available at init, and credits and rewards come only from the stand-in calls below.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.model.Placement;
import java.util.HashMap;
import java.util.Map;

public class Supersonic {
    private OfferwallListener offerwallListener;
    private RewardedVideoListener videoListener;
    private int newCredits;
    private int totalCredits;
    private final Map<String, Integer> rewards = new HashMap<>();

    public void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        videoListener = listener;
    }

    /**
     * Reports success and availability at once, where the real SDK reports them after ads load.
     */
    public void initRewardedVideo(Activity activity, String appKey, String userId) {
        if (videoListener == null) return;
        videoListener.onRewardedVideoInitSuccess();
        videoListener.onVideoAvailabilityChanged(true);
    }

    public void initOfferwall(Activity activity, String appKey, String userId) {
        if (offerwallListener != null) offerwallListener.onOfferwallInitSuccess();
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    /** Reports the credits not yet reported, once, when client-side callbacks are on. */
    public void getOfferwallCredits() {
        if (newCredits == 0 || offerwallListener == null
                || !SupersonicConfig.getConfigObj().isClientSideCallbacks()) return;
        int credits = newCredits;
        newCredits = 0;
        offerwallListener.onOfferwallAdCredited(credits, totalCredits, true);
    }

    /**
     * Opens and closes with nothing shown, where the SDK displays the offerwall until the user
     * closes it.
     */
    public void showOfferwall(String placement) {
        if (offerwallListener == null) return;
        offerwallListener.onOfferwallOpened();
        offerwallListener.onOfferwallClosed();
    }

    /**
     * Rewards without playing a video, with 0 for a placement given no setReward.
     */
    public void showRewardedVideo(String placement) {
        if (videoListener == null) return;
        Integer amount = rewards.get(placement);
        videoListener.onRewardedVideoAdOpened();
        videoListener.onRewardedVideoAdRewarded(new Placement(placement, amount == null ? 0 : amount));
        videoListener.onRewardedVideoAdClosed();
    }

    /** Stand-in call: the user earned credits on the offerwall (their installs). */
    public void addOfferwallCredits(int credits) {
        newCredits += credits;
        totalCredits += credits;
    }

    /** Stand-in call: the reward a video at this placement gives. */
    public void setReward(String placement, int amount) {
        rewards.put(placement, amount);
    }

    /** Stand-in call for tests: clears credits, rewards and listeners. */
    public void reset() {
        offerwallListener = null;
        videoListener = null;
        newCredits = 0;
        totalCredits = 0;
        rewards.clear();
    }
}
