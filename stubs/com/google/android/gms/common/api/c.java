// Stand-in for the Google Play services API client: not the real service. Connecting succeeds
// at once when PlayGamesStandIn has granted sign-in, else it fails with "sign-in required".
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.PlayGamesStandIn;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final List<b> callbacks = new ArrayList<>();
    private final List<c_2> failureListeners = new ArrayList<>();
    private boolean connected;

    /** Connection callbacks. */
    public interface b {
        void a(Bundle bundle);
        void b(int cause);
    }

    /** Connection failure listener. */
    public interface c_2 {
        void a(ConnectionResult result);
    }

    /** The builder. */
    public static final class a {
        private final c client = new c();

        public a(Context context) {
        }

        public a a(b callbacks) {
            client.callbacks.add(callbacks);
            return this;
        }

        public a a(c_2 listener) {
            client.failureListeners.add(listener);
            return this;
        }

        public a a(Api api) {
            return this;
        }

        public a a(Scope scope) {
            return this;
        }

        public c b() {
            return client;
        }
    }

    /** Connects; the callbacks run before this returns. */
    public void e() {
        if (connected) return;
        if (PlayGamesStandIn.isGranted()) {
            connected = true;
            for (b callback : new ArrayList<>(callbacks)) callback.a(new Bundle());
        } else {
            ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
                    PlayGamesStandIn.signInIntent());
            for (c_2 listener : new ArrayList<>(failureListeners)) listener.a(result);
        }
    }

    public void g() {
        connected = false;
    }

    public boolean i() {
        return connected;
    }
}
