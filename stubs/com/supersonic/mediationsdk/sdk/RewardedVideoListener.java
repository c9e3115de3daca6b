// Stand-in for the Supersonic SDK's rewarded-video listener: the init and show errors; init, opened
// and closed; availability changed; rewarded for a placement.
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public interface RewardedVideoListener {
    void onRewardedVideoInitFail(SupersonicError error);
    void onRewardedVideoShowFail(SupersonicError error);
    void onRewardedVideoInitSuccess();
    void onRewardedVideoAdOpened();
    void onRewardedVideoAdClosed();
    void onVideoAvailabilityChanged(boolean available);
    void onRewardedVideoAdRewarded(Placement placement);
}
