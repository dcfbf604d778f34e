package indi.shinado.piping.bill;

/** A purchase made in the app store, and the codes that a purchase ends with. */
public class PurchaseItem {
    public static final int CODE_SUCCEED = 0;
    public static final int CODE_CANCELLED = 1;
    public static final int ERROR_CODE_INVALID_ID = -202;

    public final String orderId;
    public final String skuId;
    public final String price;

    public PurchaseItem(String orderId, String skuId, String price) {
        this.orderId = orderId;
        this.skuId = skuId;
        this.price = price;
    }
}
