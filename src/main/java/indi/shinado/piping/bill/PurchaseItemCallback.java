/*
 * Receives how a purchase ended: cancelled with a code, or completed.
 */
package indi.shinado.piping.bill;

public interface PurchaseItemCallback {
    void onPurchaseCancelled(PurchaseItem purchaseItem, int code);

    void onPurchasesUpdated(PurchaseItem purchase);
}
