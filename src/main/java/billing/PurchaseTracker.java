package billing;

import android.app.Activity;

import com.ss.berris.analytics.Analytics;

/** Logs each step of a purchase through Analytics, with the source that opened the offer. */
public final class PurchaseTracker {
    public static final PurchaseTracker INSTANCE = new PurchaseTracker();

    private PurchaseTracker() {
    }

    public void send(Activity activity, String source, String step) {
        sendEvent(activity, source, "purchase_" + step);
    }

    public void sendEvent(Activity activity, String source, String event) {
        Analytics.logEvent(activity, event, "source", source);
    }

    public void sendPurchaseError(Activity activity, int code) {
        Analytics.logEvent(activity, "purchase_error", "code", String.valueOf(code));
    }
}
