package indi.shinado.piping.bill;

/** A product of the app store and its price, formatted for display. */
public class SkuItem {
    public final String sku;
    public final String price;

    public SkuItem(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }
}
