/*
 * Prints the visible view tree of MainActivity's window, then that of the dialog its premium
 * button opens. It asserts nothing, so it fails only if a call throws.
 */
package com.ss.aris;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches MainActivity on Robolectric and prints the views that its screen shows, then
 * those of the premium offer that its button opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running posted main-thread work first lets the printed sizes and texts reflect the
        // settled screen.
        ShadowLooper.idleMainLooper();
        print(activity.getWindow().getDecorView(), "");
        System.out.println("-- after a tap on " + ((TextView) activity.findViewById(R.id.open_premium)).getText());
        activity.findViewById(R.id.open_premium).performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog is null if the tap opened no dialog, and this line would then throw.
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
    }

    /**
     * Pre-order, depth-first walk; an invisible or gone view is skipped together with its whole
     * subtree.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // View.NO_ID is -1, so views without an id print no name. A positive id must be a resource
        // id, or getResourceEntryName throws NotFoundException.
        if (view.getId() > 0) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Sizes are pixels from the last layout pass, so a view never laid out prints 0x0.
        line.append(String.format(" %dx%d", view.getWidth(), view.getHeight()));
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // %08x prints the ARGB int as eight hex digits; Color.BLACK, -16777216, prints as
            // ff000000.
            line.append(String.format(" colour #%08x \"%s\"", text.getCurrentTextColor(), text.getText()));
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces to the indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
