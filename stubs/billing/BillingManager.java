// Stand-in for the app store's billing service, which can't be had here. It sells the products of
// ThemeUtils at fixed prices and answers unpaid: nothing is owned, and a purchase ends cancelled.
// Only a test's own call to succeedNextPurchase makes the next purchase go through.
package billing;

import android.app.Activity;

import indi.shinado.piping.bill.IBillManager;
import indi.shinado.piping.bill.PurchaseItem;
import indi.shinado.piping.bill.PurchaseItemCallback;
import indi.shinado.piping.bill.SkuItem;
import indi.shinado.piping.bill.SkusQueryCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingManager implements IBillManager {
    private static final Map<String, String> PRICES = new LinkedHashMap<>();
    private static String nextOrderId;

    static {
        PRICES.put(ThemeUtils.Companion.getSingleTheme(), "$1.99");
        PRICES.put(ThemeUtils.Companion.getValidVIP(), "$4.99");
        PRICES.put(ThemeUtils.Companion.getUnlimitedVIP(), "$9.99");
        PRICES.put(ThemeUtils.Companion.getPromoVIP(), "$2.99");
    }

    public BillingManager(Activity activity) {
    }

    /** For tests: the next purchase succeeds with this order id. */
    public static void succeedNextPurchase(String orderId) {
        nextOrderId = orderId;
    }

    @Override
    public void query(List<String> skus, String type, SkusQueryCallback callback) {
        List<SkuItem> items = new ArrayList<>();
        for (String sku : skus) {
            if (PRICES.containsKey(sku)) items.add(new SkuItem(sku, PRICES.get(sku)));
        }
        callback.onSkuDetailsResponse(items);
    }

    /** The products that the user owns: none. */
    public void queryPurchases(Activity activity, GetSkusCallback callback) {
        callback.onSuccess(new ArrayList<>(), false);
    }

    @Override
    public boolean startPurchase(String sku, PurchaseItemCallback callback) {
        if (!PRICES.containsKey(sku)) return false;
        String orderId = nextOrderId;
        nextOrderId = null;
        if (orderId == null) {
            callback.onPurchaseCancelled(new PurchaseItem(null, sku, PRICES.get(sku)), PurchaseItem.CODE_CANCELLED);
        } else {
            callback.onPurchasesUpdated(new PurchaseItem(orderId, sku, PRICES.get(sku)));
        }
        return true;
    }
}
