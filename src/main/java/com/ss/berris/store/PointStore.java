package com.ss.berris.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The points store, where points are earned instead of paying; opened with its source. */
public class PointStore extends Activity {
    public static final String EXTRA_SOURCE = "source";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, String source) {
            context.startActivity(new Intent(context, PointStore.class).putExtra(EXTRA_SOURCE, source));
        }
    }
}
