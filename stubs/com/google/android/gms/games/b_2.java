// Stand-in for Google Play Games' entry point: not the real service; it reads and writes the
// account state kept in PlayGamesStandIn. Unlocking and submitting a score need a connected client: on
// one that isn't, they throw IllegalStateException, as the service's calls do.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.c;

public final class b_2 {
    public static final Api c = new Api();
    public static final Scope b = new Scope();
    public static final Achievements g = new Achievements();
    public static final Leaderboards j = new Leaderboards();
    public static final Players o = new Players();

    /** Signs out: withdraws this game's sign-in grant. */
    public static void b(c client) {
        PlayGamesStandIn.granted = false;
    }

    public static final class Achievements {
        public Intent a(c client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }

        public void a(c client, String id) {
            if (!client.i()) throw new IllegalStateException("The API client is not connected");
            PlayGamesStandIn.unlocked.add(id);
        }
    }

    public static final class Leaderboards {
        public Intent a(c client, String id) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard_id", id);
        }

        public void a(c client, String id, long score) {
            if (!client.i()) throw new IllegalStateException("The API client is not connected");
            Long best = PlayGamesStandIn.scores.get(id);
            if (best == null || score > best) PlayGamesStandIn.scores.put(id, score);
        }
    }

    public static final class Players {
        public Player a(c client) {
            return client.i() && PlayGamesStandIn.granted
                    ? new Player(PlayGamesStandIn.playerName, PlayGamesStandIn.picture) : null;
        }
    }
}
