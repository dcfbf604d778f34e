package com.ss.berris.impl;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings about its install and purchases, kept in SharedPreferences. */
public class AppPreferences {
    private static final long DAY = 24 * 3600000L;
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /** When the app was first used: kept at the first call. */
    public long getInstallTime() {
        if (!prefs.contains("installTime")) {
            prefs.edit().putLong("installTime", System.currentTimeMillis()).apply();
        }
        return prefs.getLong("installTime", 0L);
    }

    /** When the promotion may be offered next: a day after install until a time is kept. */
    public long getNextPromptTime() {
        return prefs.getLong("nextPromptTime", getInstallTime() + DAY);
    }

    public boolean hasPurchased() {
        return prefs.getBoolean("singlePurchased", false) || prefs.getBoolean("vipPurchased", false);
    }

    public void setSinglePurchased(boolean purchased) {
        prefs.edit().putBoolean("singlePurchased", purchased).apply();
    }

    public void setVipPurchased(boolean purchased) {
        prefs.edit().putBoolean("vipPurchased", purchased).apply();
    }

    public String getOriginal() {
        return prefs.getString("original", null);
    }
}
