/*
 * Checks the game's ad handling: the banner gets the game's AdRequest, and once enough words are
 * found the counter resets and a new request is built.
 */
package artem.game.words2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;

public class AdsTest extends GameTestBase {

    @Test
    public void adsAreRequestedAndEveryTwelfthWordShowsTheInterstitial() {
        GameFragment game = startGame();
        AdRequest first = game.adRequest;
        assertSame(first, game.bannerAd.getLastRequest());
        assertTrue(game.fullScreenAd.isLoaded());
        // With the counter at 10, the next found word brings it to 11 and keeps the request; the
        // word after that reaches twelve and resets it.
        game.wordsSinceInterstitial = 10;
        tap(6, 8, 1);
        assertSame(first, game.adRequest);
        tap(0, 5, 1);
        assertEquals(0, game.wordsSinceInterstitial);
        assertNotSame(first, game.adRequest);
        assertTrue(game.fullScreenAd.isLoaded());
    }
}
