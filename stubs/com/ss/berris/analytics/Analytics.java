// Stand-in for the analytics service, which can't be had here: events go to the log.
package com.ss.berris.analytics;

import android.content.Context;
import android.util.Log;

public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(Context context, String event) {
        Log.i("Analytics", event);
    }

    public static void logEvent(Context context, String event, String param, String value) {
        Log.i("Analytics", event + " " + param + "=" + value);
    }
}
