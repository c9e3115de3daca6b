/*
 * Holds the verified owned purchases keyed by product id, so a later purchase with the same id
 * replaces the earlier one.
 */
package artem.game.words2.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    void add(Purchase p) {
        purchases.put(p.getSku(), p);
    }

    /** Returns the owned purchase of the item, or null when it is not owned. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
