/*
 * Talks to the Play in-app billing v3 service over a bound IInAppBillingService. startSetup binds
 * the service, and onServiceConnected checks v3 support and reports to the SetupListener; every
 * later call goes through checkReady, so it throws until that check has passed.
 * queryInventoryAsync pages through owned items on a worker thread and posts the result to the
 * main thread. launchPurchaseFlow starts the buy intent and keeps one pending callback, which
 * handleActivityResult matches by request code and then clears. Purchase data is parsed into
 * Purchase objects only after verify accepts its signature.
 */
package artem.game.words2.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * In-app billing v3 against the Play billing service. Every purchase must carry a signature that
 * verifies against the key given to the constructor; others are not accepted.
 */
public class BillingHelper implements ServiceConnection {
    /**
     * Used both to bind and unbind the service and for the package name sent with every billing
     * call.
     */
    private final Context context;
    /**
     * Base64 X.509 RSA key handed to verify for every purchase, from the inventory and from the
     * purchase flow alike.
     */
    private final String publicKey;
    private boolean debug;
    /**
     * True only when bindService accepted the bind; dispose unbinds only then, so a refused bind
     * is never unbound.
     */
    private boolean bound;
    /**
     * Set only when isBillingSupported returned 0; checkReady needs it together with a non-null
     * service.
     */
    private boolean ready;
    private IInAppBillingService service;
    private SetupListener setupListener;
    /**
     * Request code of the pending purchase; handleActivityResult ignores results that carry any
     * other code.
     */
    private int requestCode;
    /**
     * One pending purchase at a time: a second launchPurchaseFlow replaces this callback, and the
     * first is never called.
     */
    private PurchaseFinishedCallback purchaseCallback;

    public BillingHelper(Context context, String base64PublicKey) {
        this.context = context;
        this.publicKey = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debug = enable;
    }

    /** Binds the billing service; the listener learns whether in-app billing v3 is supported. */
    public void startSetup(SetupListener listener) {
        // Stored before binding because the answer arrives later in onServiceConnected, or right
        // away below when the bind is refused.
        setupListener = listener;
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        // A refused bind reports response 3 to the listener synchronously, before startSetup
        // returns.
        if (!bound) finishSetup(new BillingResult(3, "billing service unavailable"));
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = IInAppBillingService.Stub.asInterface(binder);
        // Stays 3 when asInterface gives null, so setup then reports failure instead of throwing.
        int response = 3;
        try {
            if (service != null) response = service.isBillingSupported(3, context.getPackageName(), "inapp");
        } catch (RemoteException e) {
            response = 6;
        }
        ready = response == 0;
        // finishSetup clears the listener, so a later reconnection updates ready but reports
        // nothing again.
        finishSetup(new BillingResult(response, ready ? "setup successful" : "billing v3 not supported"));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After a disconnection, calls throw in checkReady until the service connects again; bound
        // stays true so dispose still unbinds.
        service = null;
        ready = false;
    }

    private void finishSetup(BillingResult result) {
        if (debug) Log.d("BillingHelper", "setup: " + result);
        if (setupListener != null) setupListener.onSetupFinished(result);
        setupListener = null;
    }

    private IInAppBillingService checkReady() throws IabException {
        // Throws with code 6 both before setup has succeeded and after the service has
        // disconnected.
        if (!ready || service == null) throw new IabException(6, "billing not set up");
        return service;
    }

    /** Reads the owned items off the main thread and reports them on the main thread. */
    public void queryInventoryAsync(final InventoryCallback callback) throws IabException {
        // Checked on the caller's thread, so an unready helper throws here and the callback is
        // never called.
        final IInAppBillingService s = checkReady();
        final Handler main = new Handler(Looper.getMainLooper());
        // The remote getPurchases calls block, so they run on a new thread rather than the
        // caller's.
        new Thread(() -> {
            Inventory inventory = new Inventory();
            BillingResult result = new BillingResult(0, "inventory loaded");
            try {
                String continuation = null;
                do {
                    // Passing the previous page's continuation token asks for the next page; the
                    // first call passes null.
                    Bundle b = s.getPurchases(3, context.getPackageName(), "inapp", continuation);
                    int response = b.getInt("RESPONSE_CODE");
                    // A nonzero code ends paging; the catch below turns it into the result that is
                    // passed to the callback.
                    if (response != 0) throw new IabException(response, "cannot get owned items");
                    ArrayList<String> data = b.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatures = b.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    for (int i = 0; data != null && i < data.size(); i++) {
                        // Items whose signature does not verify are dropped without notice and
                        // still count as a successful query.
                        if (verify(publicKey, data.get(i), signatures.get(i))) {
                            inventory.add(new Purchase(data.get(i)));
                        }
                    }
                    // The loop ends when the service sends no token, after the last page.
                    continuation = b.getString("INAPP_CONTINUATION_TOKEN");
                } while (continuation != null);
            } catch (IabException e) {
                result = e.getResult();
            } catch (Exception e) {
                // Any other failure, such as a RemoteException, is reported as code 6 with the
                // exception text.
                result = new BillingResult(6, "inventory query failed: " + e);
            }
            final BillingResult r = result;
            // On failure the callback gets a null inventory, never the items read before the
            // error.
            final Inventory inv = r.isSuccess() ? inventory : null;
            // Posted to the main looper, so the callback always runs on the main thread.
            main.post(() -> callback.onInventoryLoaded(r, inv));
        }).start();
    }

    /** Asks for a buy intent and starts it; its result comes back through handleActivityResult. */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   PurchaseFinishedCallback callback, String payload) throws IabException {
        IInAppBillingService s = checkReady();
        try {
            Bundle b = s.getBuyIntent(3, context.getPackageName(), sku, "inapp", payload);
            int response = b.getInt("RESPONSE_CODE");
            // A refused buy intent is reported straight to the callback, and no pending purchase
            // is recorded.
            if (response != 0) {
                callback.onPurchaseFinished(new BillingResult(response, "unable to buy item"), null);
                return;
            }
            PendingIntent intent = b.getParcelable("BUY_INTENT");
            // Recorded before the intent is started, so the activity result can be matched even if
            // it arrives quickly.
            this.requestCode = requestCode;
            purchaseCallback = callback;
            act.startIntentSenderForResult(intent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (RemoteException e) {
            // A failed remote call throws and leaves the callback uncalled, unlike the send
            // failure below.
            throw new IabException(6, "buy intent request failed", e);
        } catch (IntentSender.SendIntentException e) {
            // Clears the pending purchase so a stray result with this request code is not reported
            // to this callback.
            purchaseCallback = null;
            callback.onPurchaseFinished(new BillingResult(6, "failed to send buy intent"), null);
        }
    }

    /** Returns false unless the result belongs to the pending purchase. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false lets the activity hand the result to its other handlers.
        if (purchaseCallback == null || requestCode != this.requestCode) return false;
        PurchaseFinishedCallback callback = purchaseCallback;
        // Cleared before any callback runs, so each purchase reports once, even if the callback
        // starts another purchase.
        purchaseCallback = null;
        if (data == null) {
            callback.onPurchaseFinished(new BillingResult(-1002, "null data in purchase result"), null);
            return true;
        }
        // A missing RESPONSE_CODE is read as 0, so the result code and the data then decide.
        int response = data.getIntExtra("RESPONSE_CODE", 0);
        String json = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        if (resultCode != Activity.RESULT_OK || response != 0 || json == null || signature == null) {
            // For example, a result other than RESULT_OK with response 0 reports -1005, while a
            // nonzero service code is passed through unchanged.
            callback.onPurchaseFinished(new BillingResult(response != 0 ? response : -1005,
                    "purchase not completed"), null);
        } else if (!verify(publicKey, json, signature)) {
            callback.onPurchaseFinished(new BillingResult(-1003, "signature verification failed"), null);
        } else {
            try {
                // Only a JSON parse failure in Purchase reaches the catch below, and the callback
                // then gets -1002.
                callback.onPurchaseFinished(new BillingResult(0, "purchase successful"),
                        new Purchase(json));
            } catch (Exception e) {
                callback.onPurchaseFinished(new BillingResult(-1002, "bad purchase data"), null);
            }
        }
        return true;
    }

    /** Asks the service to consume the purchase's token and reports the outcome. */
    public void consume(Purchase purchase, ConsumeFinishedCallback listener) throws IabException {
        // The remote call runs on the calling thread, and the listener is called before consume
        // returns.
        IInAppBillingService s = checkReady();
        int response;
        try {
            response = s.consumePurchase(3, context.getPackageName(), purchase.getToken());
        } catch (RemoteException e) {
            // A remote failure throws, and the listener is not called.
            throw new IabException(6, "consume failed", e);
        }
        // A nonzero response is reported through the listener rather than thrown.
        listener.onConsumeFinished(purchase, new BillingResult(response,
                response == 0 ? "consumed " + purchase.getSku() : "cannot consume " + purchase.getSku()));
    }

    public void dispose() {
        // Clearing the fields below makes every later call throw in checkReady and drops any
        // pending purchase callback.
        if (bound) context.unbindService(this);
        bound = false;
        ready = false;
        service = null;
        purchaseCallback = null;
    }

    /** SHA1withRSA over the purchase JSON with the X.509 key; an empty key, data or signature fails. */
    private static boolean verify(String key, String data, String signature) {
        // An empty key, data or signature fails without attempting any crypto.
        if (key == null || key.isEmpty() || data == null || data.isEmpty()
                || signature == null || signature.isEmpty()) return false;
        try {
            PublicKey k = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(k);
            sig.update(data.getBytes(StandardCharsets.UTF_8));
            // A malformed key or signature throws inside this block, and the catch below turns
            // that into false.
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    public interface SetupListener {
        void onSetupFinished(BillingResult result);
    }

    public interface InventoryCallback {
        void onInventoryLoaded(BillingResult result, Inventory inventory);
    }

    public interface PurchaseFinishedCallback {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public interface ConsumeFinishedCallback {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }
}
