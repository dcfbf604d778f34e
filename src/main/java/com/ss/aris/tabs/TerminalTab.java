/*
 * Builds a terminal-style tab on BaseConsoleTab. getLayoutId names the tab layout, and
 * createConsoleView inflates the console layout and keeps its TerminalConsoleView. setColor
 * recolors the header, boundary and console view, while applySelection restyles a tab view from
 * the stored color. createConsoleView must run before setColor or hide, since both use the kept
 * console view.
 */
package com.ss.aris.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.aris.R;
import com.ss.arison.views.BoundaryView;
import com.ss.views.TerminalConsoleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TerminalTab extends BaseConsoleTab {
    private TerminalConsoleView consoleView;
    /**
     * Holds the last color passed to setColor and stays white until then. applySelection reads it,
     * so a tab styled before any setColor call uses white.
     */
    private int color = Color.WHITE;

    @Override
    public void setColor(int color) {
        this.color = color;
        // The header takes the color as its background, while the label and icon are drawn black
        // on top of it.
        findView(R.id.tab_header).setBackgroundColor(color);
        ((BoundaryView) findView(R.id.boundary)).setBoundaryColor(color);
        ((TextView) findView(R.id.tab_label)).setTextColor(Color.BLACK);
        ((ImageView) findView(R.id.tab_icon)).setColorFilter(Color.BLACK);
        TerminalConsoleView consoleView = this.consoleView;
        if (consoleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consoleView");
            throw null;
        }
        consoleView.setColor(color);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
    }


    @Override
    public void hide(final Function0<Unit> then) {
        Intrinsics.checkNotNullParameter(then, "then");
        TerminalConsoleView consoleView = this.consoleView;
        if (consoleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consoleView");
            throw null;
        }
        // Passes true to the console's hide. Once that finishes, the console container's alpha is
        // reset to 1 before then runs.
        consoleView.hide(true, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                findView(R.id.console_container).setAlpha(1f);
                then.invoke();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onSizeChanged(int width, int height) {
    }

    @Override
    public View createConsoleView(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(context, "context");
        final View view = LayoutInflater.from(context).inflate(R.layout.terminal_console, parent, false);
        View found = view.findViewById(R.id.terminalConsoleView);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.terminalConsoleView)");
        // Kept so setColor and hide can reach the console; both throw if this assignment never
        // happened.
        consoleView = (TerminalConsoleView) found;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.terminal_tab;
    }

    @Override
    public void applySelection(View view, boolean selected) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A selected view is filled with color and shows a black label and icon. An unselected one
        // gets a transparent background with label and icon in color. The boundary takes color in
        // both cases.
        if (selected) {
            view.setBackgroundColor(color);
            ((TextView) view.findViewById(R.id.tab_label)).setTextColor(Color.BLACK);
            ((ImageView) view.findViewById(R.id.tab_icon)).setColorFilter(Color.BLACK);
        } else {
            ((TextView) view.findViewById(R.id.tab_label)).setTextColor(color);
            ((ImageView) view.findViewById(R.id.tab_icon)).setColorFilter(color);
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        ((BoundaryView) view.findViewById(R.id.boundary)).setBoundaryColor(color);
    }

}
