/*
 * Wraps a PurchasesUpdatedListener in a BroadcastReceiver so that any broadcast the receiver is
 * registered for triggers the listener's one method.
 */
package artem.game.words2.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PurchasesUpdatedReceiver extends BroadcastReceiver {
    private final PurchasesUpdatedListener listener;

    public PurchasesUpdatedReceiver(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every received broadcast is reported, the intent is not inspected, and a null listener
        // is allowed.
        if (listener != null) listener.onPurchasesUpdated();
    }

    public interface PurchasesUpdatedListener {
        public abstract void onPurchasesUpdated();
    }
}
