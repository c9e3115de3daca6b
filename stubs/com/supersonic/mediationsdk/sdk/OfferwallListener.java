// Stand-in for the Supersonic SDK's offerwall listener: init, opened and closed; the init, show and
// credits errors; credits added, true if handled.
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;

public interface OfferwallListener {
    void onOfferwallInitFail(SupersonicError error);
    void onOfferwallShowFail(SupersonicError error);
    void onGetOfferwallCreditsFail(SupersonicError error);
    void onOfferwallInitSuccess();
    void onOfferwallOpened();
    void onOfferwallClosed();
    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);
}
