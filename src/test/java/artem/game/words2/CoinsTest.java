/*
 * Tests coin spending and earning: hint and help costs, the purchase dialog on short balances, the
 * store buttons, signed-purchase crediting through BillingHelper, and video and offerwall rewards.
 * Coins are preset through the stored preferences or the static coinBalance, and the popup's next
 * button steps through each action.
 */
package artem.game.words2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.widget.Button;

import artem.game.words2.billing.BillingHelper;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CoinsTest extends GameTestBase {

    void next() {
        // The popup's next button confirms the shown action; idle then runs the work it posts.
        PopupDialogFragment.nextButton.performClick();
        idle();
    }

    String text() {
        return PopupDialogFragment.popupText.getText().toString();
    }

    boolean purchaseShown() {
        // Checks both that the dialog is attached under its tag and that it is showing.
        return dialog("Purchase") != null && dialog("Purchase").getDialog().isShowing();
    }

    GameFragment startWithCoins(int coins) {
        // Written before startGame so the game reads this balance when it loads.
        prefs().edit().putInt("coins", coins).commit();
        return startGame();
    }

    /** Every dictionary word counts as found but "мир", so the word a hint or help gives is known. */
    GameFragment startWithOnlyMirMissing(int coins) {
        GameFragment game = startWithCoins(coins);
        // Dictionary words are added to foundWords after start, so the game's own loading does not
        // undo them.
        game.foundWords.addAll(game.dictionary);
        game.foundWords.remove("мир");
        return game;
    }

    @Test
    public void hintTakesNineCoinsAndShowsAMissingWord() {
        GameFragment game = startWithOnlyMirMissing(10);
        click(R.id.BtnHint);
        next();
        assertEquals(activity.getString(R.string.hint_txt) + "мир", text());
        // Ten coins minus the hint's nine leaves one, shown on the coin button as well.
        assertEquals(1, GameFragment.coinBalance);
        assertEquals("1", game.coinAddButton.getText().toString());
    }

    @Test
    public void helpTakesThreeCoinsAndMasksTheWordsEnd() {
        GameFragment game = startWithOnlyMirMissing(6);
        click(R.id.BtnHelp);
        next();
        String help = activity.getString(R.string.help_txt);
        // The only missing three-letter word is shown with its last letter masked; the four-letter
        // word below keeps its first two letters and masks the rest.
        assertEquals(help + "ми*", text());
        game.foundWords.add("мир");
        game.foundWords.remove("игра");
        next();
        assertEquals(help + "иг**", text());
        // Two helps at three coins each take the starting six down to zero.
        assertEquals(0, GameFragment.coinBalance);
        assertEquals("0", game.coinAddButton.getText().toString());
    }

    @Test
    public void hintAndHelpChargeOnlyForAMissingWordAndSendAShortBalanceToThePurchase() {
        // Eight coins are one short of a hint, so the purchase dialog opens instead.
        GameFragment game = startWithCoins(8);
        click(R.id.BtnHint);
        next();
        assertTrue(purchaseShown());
        PurchaseDialogFragment.closeButton.performClick();
        idle();
        assertNull(dialog("Purchase"));
        // Two coins are one short of a help, and the balance is left untouched.
        GameFragment.coinBalance = 2;
        click(R.id.BtnHelp);
        next();
        assertTrue(purchaseShown());
        assertEquals(2, GameFragment.coinBalance);

        // With every word found, even a balance that covers the cost buys nothing, and the
        // no-words text shows instead.
        GameFragment.coinBalance = 9;
        game.foundWords.addAll(game.dictionary);
        next();
        assertEquals(activity.getString(R.string.no_words), text());
        click(R.id.BtnHint);
        next();
        assertEquals(activity.getString(R.string.no_words), text());
        assertEquals(9, GameFragment.coinBalance);
    }

    @Test
    public void eachBuyButtonReachesTheStoreWhichAnswersUnpaid() {
        GameFragment game = startGame();
        click(R.id.BtnCoinAdd);
        assertTrue(purchaseShown());
        for (Button b : new Button[] {PurchaseDialogFragment.minBuyButton, PurchaseDialogFragment.medBuyButton,
                PurchaseDialogFragment.moreBuyButton, PurchaseDialogFragment.allBuyButton}) {
            // Reset so that getLatestAlertDialog returns the dialog opened by this button and not
            // by the one before.
            ShadowAlertDialog.reset();
            b.performClick();
            idle();
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                    .startsWith(activity.getString(R.string.error) + activity.getString(R.string.billing_error)));
        }
        // No button adds coins, since every one ends in the error dialog.
        assertEquals(0, GameFragment.coinBalance);
        assertEquals("0", game.coinAddButton.getText().toString());
    }

    static KeyPair keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key keeps key generation fast; any RSA size works with SHA1withRSA.
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    static String json(String sku) {
        // The token is the sku with a leading t, so "750_coins" gets token "t750_coins", which the
        // wrongly signed case below changes.
        return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t" + sku + "\",\"developerPayload\":\"\"}";
    }

    static String sign(KeyPair keys, String json) throws Exception {
        Signature s = Signature.getInstance("SHA1withRSA");
        s.initSign(keys.getPrivate());
        s.update(json.getBytes("UTF-8"));
        // NO_WRAP keeps the signature on one line, which BillingHelper's Base64.DEFAULT decoding
        // accepts.
        return Base64.encodeToString(s.sign(), Base64.NO_WRAP);
    }

    /** Gives the started game a billing helper with the test's key, set up as the game does it. */
    GameFragment startGameWithKey(KeyPair keys) {
        GameFragment game = startGame();
        // Removes the receiver registered for the game's own helper so that later broadcasts reach
        // only the receiver set up for the replacement.
        activity.unregisterReceiver(game.purchaseReceiver);
        // The public key is encoded as BillingHelper expects: Base64 of the X.509 form that
        // getEncoded returns.
        game.billing = new BillingHelper(activity,
                Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        game.billing.startSetup(new BillingSetupListener(game));
        return game;
    }

    void waitForCoinsToChange() throws InterruptedException {
        int before = GameFragment.coinBalance;
        // The balance is read before waiting, so the loop ends as soon as a credit posted from the
        // inventory thread changes it.
        waitFor(() -> GameFragment.coinBalance != before);
    }

    @Test
    public void signedPacksAreCreditedOnePerInventoryQuery() throws Exception {
        KeyPair keys = keys();
        // All four items are signed with the key the helper checks against, so each passes verify.
        for (String sku : new String[] {"30_coins", "200_coins", "750_coins", "9999_coins"}) {
            store.addOwnedItem(sku, json(sku), sign(keys, json(sku)));
        }
        startGameWithKey(keys);
        for (int total : new int[] {50, 200, 700, 2200}) {
            // The first credit follows setup on its own; each later one needs the
            // purchases-updated broadcast to start another inventory query.
            if (total > 50) {
                activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
            }
            waitForCoinsToChange();
            // The totals are cumulative, so each step shows the credit of one more pack: 150, 500,
            // then 1500 after the first 50.
            assertEquals(total, GameFragment.coinBalance);
            assertEquals(total, prefs().getInt("coins", 0));
        }
    }

    @Test
    public void unsignedOrWronglySignedPacksAreNotCredited() throws Exception {
        KeyPair keys = keys();
        // An empty signature fails verify before any crypto is attempted.
        store.addOwnedItem("30_coins", json("30_coins"), "");
        // Signed with a fresh key pair, so the signature does not verify against the helper's key.
        store.addOwnedItem("200_coins", json("200_coins"), sign(keys(), json("200_coins")));
        // Changing the token from t750_coins to x750_coins alters the signed JSON, so the original
        // signature no longer matches.
        store.addOwnedItem("750_coins", json("750_coins").replace("t7", "x7"), sign(keys, json("750_coins")));
        store.addOwnedItem("9999_coins", json("9999_coins"), sign(keys, json("9999_coins")));
        startGameWithKey(keys);
        waitForCoinsToChange();
        // Only 9999_coins is credited, and 1500 matches the last step of the previous test.
        assertEquals(1500, GameFragment.coinBalance);
    }

    @Test
    public void freeVideoAndOfferwallCreditsAddToTheStoredCoins() {
        startWithCoins(10);
        click(R.id.BtnCoinAdd);
        assertTrue(PurchaseDialogFragment.freeInstallButton.isEnabled());
        assertTrue(PurchaseDialogFragment.freeVideoButton.isEnabled());
        SupersonicFactory.getInstance().setReward("Quests", 25);
        PurchaseDialogFragment.freeVideoButton.performClick();
        // The video reward of 25 is added to the stored 10 at once, giving 35 in both the stored
        // and the static balance.
        assertEquals(35, prefs().getInt("coins", 0));
        assertEquals(35, GameFragment.coinBalance);

        PurchaseDialogFragment.freeInstallButton.performClick();
        SupersonicFactory.getInstance().addOfferwallCredits(40);
        // Offerwall credits are picked up when the activity resumes: 35 plus 40 gives 75.
        controller.pause().resume();
        assertEquals(75, prefs().getInt("coins", 0));
        controller.pause().resume();
        // A second resume adds nothing, so the same credits are not counted twice.
        assertEquals(75, prefs().getInt("coins", 0));
    }
}
