/*
 * Hosts two console tabs in one container, swaps their prebuilt views when the switch button is
 * pressed, and opens the premium offer. It also serves as the tabs' console, showing their
 * overlays in dialogs. Both tabs get this activity as their console before their views are made,
 * and terminalShown records which of the two views sits in tabHost.
 */
package com.ss.aris;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.ss.aris.open.console.impl.AdvanceConsole;
import com.ss.aris.open.pipes.entity.Pipe;
import com.ss.aris.tabs.NoneConsoleTab;
import com.ss.aris.tabs.TerminalTab;

import billing.PremiumDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The launcher: the console host that shows the terminal tab and the tab without a console, and
 * opens the premium offer.
 */
public final class MainActivity extends Activity implements AdvanceConsole {
    private final TerminalTab terminalTab = new TerminalTab();
    private final NoneConsoleTab noneConsoleTab = new NoneConsoleTab();
    private ViewGroup tabHost;
    private View terminalView;
    private View noneConsoleView;
    /**
     * True while the terminal view is the one in tabHost; the switch button reads it to know which
     * tab to hide and which view to show next.
     */
    private boolean terminalShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabHost = findViewById(R.id.tab_host);
        // The theme supplies the accent colour for the terminal tab and the text the console view
        // starts with.
        TerminalTheme theme = new TerminalTheme(null, null, 0, 0, 0, 0, 0, null, null, 511, null);
        terminalTab.setConsole(this);
        noneConsoleTab.setConsole(this);
        terminalView = terminalTab.createView(this, tabHost);
        noneConsoleView = noneConsoleTab.createView(this, tabHost);
        terminalTab.setColor(theme.getAccentColor());
        ((TextView) terminalView.findViewById(R.id.terminalConsoleView)).setText(theme.getInitText());
        showTab(true);
        // The visible tab hides first and the swap runs in its completion callback, so the other
        // view appears only after the hide has finished.
        findViewById(R.id.switch_tab).setOnClickListener(v ->
                (terminalShown ? terminalTab : noneConsoleTab).hide(() -> {
                    showTab(!terminalShown);
                    return Unit.INSTANCE;
                }));
        findViewById(R.id.open_premium).setOnClickListener(v ->
                PremiumDialog.launcher.launch(this, "features", state -> {
                    // Shows the name of the PurchaseActions state that the offer ended in.
                    Toast.makeText(this, state.name(), Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }));
    }

    private void showTab(boolean terminal) {
        terminalShown = terminal;
        // Each view is made once and added again on every switch; clearing the host first detaches
        // the previous view, since a view that still has a parent cannot be added to another.
        tabHost.removeAllViews();
        tabHost.addView(terminal ? terminalView : noneConsoleView);
        // The terminal tab's header is updated whichever tab is shown, and counts as selected only
        // while the terminal is in the host.
        terminalTab.applySelection(terminalView.findViewById(R.id.tab_header), terminal);
    }

    @Override
    public void displayOverlay(View view, Pipe pipe, int width, int height, Function0<Unit> onClosed) {
        // Width and height arrive in dp and are scaled to pixels: BaseConsoleTab's 300 x 500 at a
        // density of 2.0 gives a window of 600 x 1000.
        float density = getResources().getDisplayMetrics().density;
        Dialog box = new Dialog(this);
        box.requestWindowFeature(Window.FEATURE_NO_TITLE);
        box.setContentView(view);
        box.setCanceledOnTouchOutside(true);
        box.setOnDismissListener(d -> {
            ((ViewGroup) view.getParent()).removeView(view);
            onClosed.invoke();
        });
        box.show();
        box.getWindow().setLayout((int) (width * density), (int) (height * density));
    }
}
