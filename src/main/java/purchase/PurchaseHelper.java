package purchase;

import android.app.Dialog;

import com.ss.aris.R;

import java.util.regex.Pattern;

public final class PurchaseHelper {
    public static final Companion Companion = new Companion();
    // an app store order id, such as GPA.1234-5678-9012-34567, with ..N on a renewal
    private static final Pattern ORDER_ID = Pattern.compile("GPA\\.\\d{4}-\\d{4}-\\d{4}-\\d{5}(\\.\\.\\d+)?");

    public static final class Companion {
        private Companion() {
        }

        public boolean isOrderIdValid(String orderId) {
            return orderId != null && ORDER_ID.matcher(orderId).matches();
        }

        /** The VIP dialog's button closes it. */
        public void setupVipDialog(Dialog dialog) {
            dialog.findViewById(R.id.vip_ok).setOnClickListener(v -> dialog.dismiss());
        }
    }
}
