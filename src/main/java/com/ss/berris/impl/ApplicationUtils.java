package com.ss.berris.impl;

import android.os.Build;

import com.ss.aris.BuildConfig;

import config.RemoteConfig;

public final class ApplicationUtils {
    private ApplicationUtils() {
    }

    public static boolean isDeviceMItem() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Whether remote config says that a newer version of the app is out. */
    public static boolean hasNewVersion() {
        return new RemoteConfig().getBoolean(RemoteConfig.HAS_NEW_VERSION);
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
