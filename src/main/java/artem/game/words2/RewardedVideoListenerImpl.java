package artem.game.words2;

import android.content.Context;
import android.content.SharedPreferences;

class RewardedVideoListenerImpl implements com.supersonic.c.e.aj {

    final MainActivity activity;

    RewardedVideoListenerImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a_(com.supersonic.c.c.g error) {
    }
    @Override
    public void b_(com.supersonic.c.c.g error) {
    }

    @Override
    public void n_() {}

    @Override
    public void o_() {}

    @Override
    public void m_() {
    }

    @Override
    public void a(boolean placementAvailable) {
        activity.offerwallAvailable = placementAvailable;
        activity.isAchievementsAvailable();
    }

    /**
     * Same pattern as OfferwallListenerImpl: the stored "coins" value plus rewardAmount is
     * committed back and copied into GameFragment.coinBalance.
     */
    @Override
    public void a(com.supersonic.c.d.i rewardsInfo) {
        int rewardAmount = rewardsInfo.d();

        //Update the Reward amount in the shared preferences
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        GameFragment.coinBalance = preferences.getInt("coins", 0);
        GameFragment.coinBalance += rewardAmount;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("coins", GameFragment.coinBalance);
        editor.commit();
    }
    
}
