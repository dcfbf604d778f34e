/*
 * Receives the store's details for the products that a query asked for.
 */
package indi.shinado.piping.bill;

import java.util.List;

public interface SkusQueryCallback {
    void onSkuDetailsResponse(List<SkuItem> list);
}
