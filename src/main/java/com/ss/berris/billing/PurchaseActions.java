package com.ss.berris.billing;

/** The state that the premium offer ends in. */
public enum PurchaseActions {
    NONE, LOGGED_IN, PURCHASED_VIP, PURCHASED_SINGLE, PURCHASE_CANCELLED, PURCHASE_FAILED, EARN_POINTS
}
