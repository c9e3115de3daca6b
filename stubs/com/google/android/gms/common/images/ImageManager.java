// Stand-in for Google Play services' ImageManager: sets the picture straight from its Uri.
package com.google.android.gms.common.images;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class ImageManager {
    public static ImageManager create(Context context) {
        return new ImageManager();
    }

    public void loadImage(ImageView imageView, Uri uri) {
        // Runs at once, with no download or cache, unlike Play services'.
        imageView.setImageURI(uri);
    }
}
