package com.ss.berris.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public final class ProgressDialogHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Shows a progress dialog with the title and message, and returns it. */
        public Dialog show(Activity activity, String title, String message) {
            return ProgressDialog.show(activity, title, message);
        }
    }
}
