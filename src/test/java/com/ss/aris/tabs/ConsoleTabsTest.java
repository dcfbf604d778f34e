/*
 * Tests the two tab kinds against a bare Activity rather than MainActivity. TerminalTab colours,
 * selects and animates its own views. NoneConsoleTab sends overlays to a console callback and
 * hides immediately.
 */
package com.ss.aris.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ss.aris.R;
import com.ss.aris.open.pipes.entity.Pipe;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsoleTabsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void terminalTabColoursSelectsAndHides() {
        TerminalTab tab = new TerminalTab();
        View view = tab.createView(activity, null);
        // The view is attached to a window so that lookups and drawing behave as on screen.
        activity.setContentView(view);
        View header = view.findViewById(R.id.tab_header);
        TextView label = view.findViewById(R.id.tab_label);

        // One setColor call reaches three places: the header background, the console text and the
        // paint of the boundary's drawn rectangle.
        tab.setColor(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(Color.RED, ((TextView) view.findViewById(R.id.terminalConsoleView)).getCurrentTextColor());
        Canvas canvas = new Canvas();
        view.findViewById(R.id.boundary).draw(canvas);
        // The shadow canvas records draw calls, so the boundary's colour is read from the paint of
        // its last rectangle.
        assertEquals(Color.RED, shadowOf(canvas).getLastDrawnRect().paint.getColor());

        // Deselected means a transparent header with a label in the tab colour. Selected swaps
        // these to a coloured header with a black label.
        tab.applySelection(header, false);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(Color.RED, label.getCurrentTextColor());
        tab.applySelection(header, true);
        assertEquals(Color.RED, ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(Color.BLACK, label.getCurrentTextColor());

        View container = view.findViewById(R.id.console_container);
        // -1 marks "not called yet", which neither alpha 0 nor alpha 1 could show.
        float[] alphaWhenCalled = {-1};
        tab.hide(() -> {
            alphaWhenCalled[0] = container.getAlpha();
            return Unit.INSTANCE;
        });
        // hide is asynchronous: the callback has not run before the looper advances.
        assertEquals(-1, alphaWhenCalled[0], 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // When the callback runs, the container is back at full alpha.
        assertEquals(1, alphaWhenCalled[0], 0);
    }

    @Test
    public void noneConsoleTabOverlaysThroughTheConsoleAndHidesAtOnce() {
        NoneConsoleTab tab = new NoneConsoleTab();
        View overlay = new View(activity);
        Pipe pipe = new Pipe();
        Object[] shown = new Object[4];
        // The capture stores only what the console receives; onClosed is never called here.
        tab.setConsole((view, p, width, height, onClosed) -> {
            shown[0] = view;
            shown[1] = p;
            shown[2] = width;
            shown[3] = height;
        });

        // showOverlay returns null and passes the overlay and pipe through unchanged at a fixed
        // 300 by 500.
        assertNull(tab.showOverlay(overlay, pipe));
        assertSame(overlay, shown[0]);
        assertSame(pipe, shown[1]);
        // The Object array holds boxed Integers, so assertEquals compares them as objects equal to
        // 300 and 500.
        assertEquals(300, shown[2]);
        assertEquals(500, shown[3]);

        boolean[] called = {false};
        tab.hide(() -> {
            called[0] = true;
            return Unit.INSTANCE;
        });
        // Unlike TerminalTab, this callback runs before hide returns, with no looper idling.
        assertTrue(called[0]);
        assertNotNull(tab.createView(activity, null));
    }
}
