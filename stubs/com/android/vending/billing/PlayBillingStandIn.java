// Stand-in for the Play Store's in-app billing service: not the real store. It answers as for an unpaid
// user: billing v3 is supported, nothing is owned, every buy request is answered "user cancelled".
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class PlayBillingStandIn extends IInAppBillingService.Stub {
    private final ArrayList<String> skus = new ArrayList<>();
    private final ArrayList<String> data = new ArrayList<>();
    private final ArrayList<String> signatures = new ArrayList<>();

    /** Stand-in call for tests: marks an item as owned, with its purchase JSON and signature. */
    public void addOwnedItem(String sku, String purchaseJson, String signature) {
        skus.add(sku);
        data.add(purchaseJson);
        signatures.add(signature);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion == 3 && "inapp".equals(type) ? 0 : 3;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        Bundle b = new Bundle();
        // Ignores the sku and payload and returns no BUY_INTENT, whereas the store answers 0 with
        // a BUY_INTENT for an item not owned.
        b.putInt("RESPONSE_CODE", 1);
        return b;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle b = new Bundle();
        // Ignores the type and continuation token and sets no INAPP_CONTINUATION_TOKEN, so all
        // owned items come back in one page.
        b.putInt("RESPONSE_CODE", 0);
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(skus));
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(data));
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(signatures));
        return b;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (int i = 0; i < data.size(); i++) {
            try {
                if (!new JSONObject(data.get(i)).optString("purchaseToken").equals(purchaseToken)) continue;
            } catch (JSONException e) {
                continue;
            }
            skus.remove(i);
            data.remove(i);
            signatures.remove(i);
            return 0;
        }
        return 8;
    }
}
