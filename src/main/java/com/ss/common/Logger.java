/*
 * Passes debug messages straight to Android's Log.
 */
package com.ss.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
