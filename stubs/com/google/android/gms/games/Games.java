// Stand-in for Google Play Games' entry point: not the real service; it reads and writes the
// account state kept in PlayGamesStandIn. Unlocking and submitting a score need a connected client: on
// one that isn't, they throw IllegalStateException, as the service's calls do.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope();
    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Players Players = new Players();

    /** Signs out: withdraws this game's sign-in grant. */
    public static void signOut(GoogleApiClient client) {
        PlayGamesStandIn.granted = false;
    }

    public static final class Achievements {
        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }

        public void unlock(GoogleApiClient client, String id) {
            if (!client.isConnected()) throw new IllegalStateException("The API client is not connected");
            PlayGamesStandIn.unlocked.add(id);
        }
    }

    public static final class Leaderboards {
        public Intent getLeaderboardIntent(GoogleApiClient client, String id) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard_id", id);
        }

        public void submitScore(GoogleApiClient client, String id, long score) {
            if (!client.isConnected()) throw new IllegalStateException("The API client is not connected");
            Long best = PlayGamesStandIn.scores.get(id);
            // Always keeps the higher score, whereas a Play Games leaderboard may rank lower
            // scores first.
            if (best == null || score > best) PlayGamesStandIn.scores.put(id, score);
        }
    }

    public static final class Players {
        public Player getCurrentPlayer(GoogleApiClient client) {
            return client.isConnected() && PlayGamesStandIn.granted
                    ? new Player(PlayGamesStandIn.playerName, PlayGamesStandIn.picture) : null;
        }
    }
}
