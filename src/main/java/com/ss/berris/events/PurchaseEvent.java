package com.ss.berris.events;

/** Posted on EventBus when a purchase has gone through. */
public class PurchaseEvent {
    public final boolean purchased;
    public final boolean cancelled;
    public final int type;
    public final String sku;

    public PurchaseEvent(boolean purchased, boolean cancelled, int type, String sku) {
        this.purchased = purchased;
        this.cancelled = cancelled;
        this.type = type;
        this.sku = sku;
    }
}
