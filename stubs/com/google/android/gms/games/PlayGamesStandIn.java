// Not part of Google Play Games: the stand-in's account state on the phone (whether this game
// has been granted sign-in, the player, unlocked achievements, best leaderboard scores).
// Tests, acting as the user, call grantSignIn and read unlocked() and bestScore(); reset() clears all.
package com.google.android.gms.games;

import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PlayGamesStandIn {
    /** Action of the stand-in's sign-in screen (nothing handles it). */
    public static final String SIGN_IN = "com.google.android.gms.games.SIGN_IN";

    static boolean granted;
    static String playerName;
    static Uri picture;
    static final Set<String> unlocked = new HashSet<>();
    static final Map<String, Long> scores = new HashMap<>();

    private PlayGamesStandIn() {
    }

    /** The user grants this game sign-in as the named player. */
    public static void grantSignIn(String name, Uri pictureUri) {
        granted = true;
        playerName = name;
        picture = pictureUri;
    }

    public static boolean isGranted() {
        return granted;
    }

    public static Intent signInIntent() {
        return new Intent(SIGN_IN);
    }

    public static Set<String> unlocked() {
        return unlocked;
    }

    /** The board's best score, or null when none was submitted. */
    public static Long bestScore(String leaderboardId) {
        return scores.get(leaderboardId);
    }

    public static void reset() {
        granted = false;
        playerName = null;
        picture = null;
        unlocked.clear();
        scores.clear();
    }
}
