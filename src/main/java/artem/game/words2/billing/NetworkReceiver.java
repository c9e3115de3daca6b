package artem.game.words2.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkReceiver extends BroadcastReceiver {
    private final NetworkChangeListener listener;

    public NetworkReceiver(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent2) {
        // Every received broadcast is reported, the intent is not inspected, and a null listener
        // is allowed.
        if (listener != null) listener.onNetworkChange();
    }

    public interface NetworkChangeListener {
        public abstract void onNetworkChange();
    }
}
