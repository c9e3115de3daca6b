/*
 * Loads three typefaces from the app's assets and hands them out through one lazily created shared
 * instance. The typefaces live in static fields, so every getter returns the same objects,
 * whichever instance it is called on.
 */
package artem.game.words2;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {

    private static Typeface lvlFont;
    private static Typeface thinFont;
    private static Typeface wordFont;

    public Typeface getLvlFont() {
        return lvlFont;
    }

    public Typeface getThinFont() {
        return thinFont;
    }

    public Typeface getWordFont() {
        return wordFont;
    }

    public static void setLvlFont(Typeface font) {
        FontManager.lvlFont = font;
    }

    public static void setThinFont(Typeface font) {
        FontManager.thinFont = font;
    }

    public static void setWordFont(Typeface font) {
        FontManager.wordFont = font;
    }

    private FontManager() {
    }

    private static volatile FontManager instance;

    public static FontManager getInstance(Context c) {
        // The volatile field is read once into a local, so the common path after creation costs a
        // single volatile read.
        FontManager localInstance = instance;
        if (localInstance == null) {
            synchronized (FontManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new FontManager();
                }
            }
            // Only a call that saw no instance on its first read loads the fonts, so later calls
            // skip the asset reads and do not use the context.
            setLvlFont(Typeface.createFromAsset(c.getAssets(), "fonts/lvl_font.otf"));
            setThinFont(Typeface.createFromAsset(c.getAssets(), "fonts/thin_font.otf"));
            setWordFont(Typeface.createFromAsset(c.getAssets(), "fonts/word_font.ttf"));
        }

        return localInstance;
    }
}
