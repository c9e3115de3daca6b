/*
 * Receives Supersonic offerwall callbacks for MainActivity. A successful init marks the offerwall
 * as available, credited amounts are added to the stored coin balance, and the failure, open and
 * close callbacks do nothing.
 */
package artem.game.words2;

import android.content.Context;
import android.content.SharedPreferences;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.OfferwallListener;

class OfferwallListenerImpl implements OfferwallListener {
    final MainActivity activity;

    OfferwallListenerImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOfferwallInitFail(SupersonicError supersonicSdkError) {
    }
    @Override
    public void onOfferwallShowFail(SupersonicError supersonicSdkError) {
    }
    @Override
    public void onGetOfferwallCreditsFail(SupersonicError supersonicSdkError) {
    }

    @Override
    public void onOfferwallInitSuccess() {
        // Nothing in this class resets the flag, so it stays true once set.
        activity.offerwallAvailable = true;
    }

    @Override
    public void onOfferwallOpened() {
    }

    @Override
    public void onOfferwallClosed() {
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {

        //Check if any credits have been added and add them to the stored coins
        if(credits!=0){
            // The stored "coins" value is the base, not the in-memory balance. Example: with 20
            // stored and 5 credits, coinBalance becomes 25 and 25 is committed. Zero credits skip
            // both the read and the write.
            SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
            GameFragment.coinBalance = preferences.getInt("coins", 0);
            GameFragment.coinBalance += credits;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("coins", GameFragment.coinBalance);
            editor.commit();
        }

        //Return true to indicate you have handled the notification
        return true;
    }
}
