package billing;

/** The app store's product ids of the premium offer. */
public final class ThemeUtils {
    public static final Companion Companion = new Companion();
    private static String promoPrice;

    public static final class Companion {
        private Companion() {
        }

        public String getSingleTheme() {
            return "theme_single";
        }

        public String getValidVIP() {
            return "vip";
        }

        public String getUnlimitedVIP() {
            return "vip_unlimited";
        }

        public String getPromoVIP() {
            return "vip_promo";
        }

        /** The product type that the offer's products are queried with. */
        public String getSubs() {
            return "subs";
        }

        public void setPromoPrice(String price) {
            promoPrice = price;
        }
    }
}
