// Stand-in for the remote config service, which can't be had here. It answers the app's defaults;
// a JVM system property of the same name as a key overrides its value.
package config;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {
    public static final Companion Companion = new Companion();
    public static final String HAS_NEW_VERSION = "has_new_version";
    private static final Map<String, Boolean> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("is_original_price_shown", true);
        DEFAULTS.put("is_promo_price_shown", true);
        DEFAULTS.put("is_premium_vip_available", true);
        DEFAULTS.put(HAS_NEW_VERSION, false);
    }

    public boolean getBoolean(String key) {
        String value = System.getProperty(key);
        return value != null ? Boolean.parseBoolean(value) : Boolean.TRUE.equals(DEFAULTS.get(key));
    }

    public static final class Companion {
        private Companion() {
        }

        public String getIsOriginalPriceShown() {
            return "is_original_price_shown";
        }

        public String getIsPromoPriceShown() {
            return "is_promo_price_shown";
        }

        public String getIS_PREMIUM_VIP_AVAILABLE() {
            return "is_premium_vip_available";
        }
    }
}
