/*
 * Launches MainActivity under Robolectric and walks one session through it. It checks the starting
 * terminal tab's colours and console text, then switches away from the tab and back. It then shows
 * an overlay dialog and closes it with back, and finally opens the premium offer. Later steps
 * reuse the same activity and the header view captured at the start, so they depend on the order
 * of the earlier steps.
 */
package com.ss.aris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ss.aris.open.pipes.entity.Pipe;

import billing.PremiumDialog;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheSelectedTerminalTabSwitchesTabsClosesOverlaysAndOpensTheOffer() {
        // setup() drives the activity through create, start, resume and visible, so the views
        // exist and carry their starting colours.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View header = activity.findViewById(R.id.tab_header);
        // 511 sets each of the nine low bits. By the mask rule tested in TerminalThemeTest, the
        // accent therefore comes from the default rather than the zero that is passed in.
        int accent = new TerminalTheme(null, null, 0, 0, 0, 0, 0, null, null, 511, null).getAccentColor();
        assertEquals(accent, ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.tab_label)).getCurrentTextColor());
        TextView console = activity.findViewById(R.id.terminalConsoleView);
        assertEquals(accent, console.getCurrentTextColor());
        assertTrue(console.getText().toString().startsWith("user www-data;"));

        activity.findViewById(R.id.switch_tab).performClick();
        // Idling for a second lets the posted hide step finish, so the header has left the
        // hierarchy and shows its deselected, transparent background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.findViewById(R.id.tab_header));
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) header.getBackground()).getColor());
        // The second switch needs no idling: the same header instance is back and selected as soon
        // as the click returns.
        activity.findViewById(R.id.switch_tab).performClick();
        assertEquals(accent, ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(header, activity.findViewById(R.id.tab_header));

        View overlay = new View(activity);
        boolean[] closed = {false};
        // Width and height are passed as 300 and 500; the close callback is a Kotlin function, so
        // it must return Unit.INSTANCE.
        activity.displayOverlay(overlay, new Pipe(), 300, 500, () -> {
            closed[0] = true;
            return Unit.INSTANCE;
        });
        Dialog box = ShadowDialog.getLatestDialog();
        float density = activity.getResources().getDisplayMetrics().density;
        // The width is converted from dp: for example, at density 2.0 the window is (int) 600.0 =
        // 600 pixels wide.
        assertEquals((int) (300 * density), box.getWindow().getAttributes().width);
        assertTrue(box.isShowing());
        box.onBackPressed();
        // Dismissal work is posted, so the looper must run before the close callback, the hidden
        // state and the detached overlay can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed[0]);
        assertFalse(box.isShowing());
        assertNull(overlay.getParent());

        activity.findViewById(R.id.open_premium).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
