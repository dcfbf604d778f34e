package indi.shinado.piping.bill;

import java.util.List;

/** The app store's billing: product details, and purchases. */
public interface IBillManager {
    void query(List<String> skus, String type, SkusQueryCallback callback);

    /** Starts buying sku; false when the purchase can't be started. */
    boolean startPurchase(String sku, PurchaseItemCallback callback);
}
