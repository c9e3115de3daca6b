/*
 * Parses one purchase JSON string; missing fields become empty strings, and invalid JSON throws
 * JSONException from the constructor.
 */
package artem.game.words2.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String sku;
    private final String token;
    private final String payload;

    Purchase(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        sku = o.optString("productId");
        // Reads purchaseToken and falls back to a token field, giving an empty string when both
        // are missing.
        token = o.optString("purchaseToken", o.optString("token"));
        payload = o.optString("developerPayload");
    }

    public String getSku() {
        return sku;
    }

    String getToken() {
        return token;
    }

    /** Gives the developer payload the purchase was made with. */
    public String consume() {
        return payload;
    }
}
