// Stand-in for Google Play Games' Player: not the real service; a display name and a picture Uri.
package com.google.android.gms.games;

import android.net.Uri;

public class Player {
    private final String name;
    private final Uri picture;

    Player(String name, Uri picture) {
        this.name = name;
        this.picture = picture;
    }

    public String getDisplayName() {
        return name;
    }

    public Uri getIconImageUri() {
        return picture;
    }
}
