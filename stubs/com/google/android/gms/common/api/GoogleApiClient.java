// Stand-in for the Google Play services API client: not the real service. Connecting succeeds
// at once when PlayGamesStandIn has granted sign-in, else it fails with "sign-in required".
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.PlayGamesStandIn;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failureListeners = new ArrayList<>();
    private boolean connected;

    /** Connection callbacks. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);
        void onConnectionSuspended(int cause);
    }

    /** Connection failure listener. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** The builder. */
    public static final class Builder {
        private final GoogleApiClient client = new GoogleApiClient();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.callbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            client.failureListeners.add(listener);
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }

    /** Connects; the callbacks run before this returns. */
    public void connect() {
        if (connected) return;
        // Play services reports the outcome later through the main looper. Here the grant alone
        // decides at once, and a failure carries PlayGamesStandIn's sign-in Intent as its
        // resolution.
        if (PlayGamesStandIn.isGranted()) {
            connected = true;
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) callback.onConnected(new Bundle());
        } else {
            ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
                    PlayGamesStandIn.signInIntent());
            for (OnConnectionFailedListener listener : new ArrayList<>(failureListeners)) listener.onConnectionFailed(result);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
