/*
 * Implements a console tab that shows no console of its own: createView inflates the console_none
 * layout, and color, typeface and size changes are ignored. Overlays go to the AdvanceConsole
 * handed in through setConsole, which must be called before showOverlay. hide runs no animation
 * and calls its callback at once.
 */
package com.ss.aris.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.aris.R;
import com.ss.arison.a3is.ConsoleTab;
import com.ss.aris.open.console.impl.AdvanceConsole;
import com.ss.aris.open.console.impl.ITab;
import com.ss.aris.open.pipes.entity.Pipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoneConsoleTab implements ConsoleTab {
    private AdvanceConsole console;

    @Override
    public ITab showOverlay(View view, Pipe pipe) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(pipe, "pipe");
        AdvanceConsole console = this.console;
        // console is set only by setConsole, and without that call this throws
        // UninitializedPropertyAccessException.
        if (console == null) {
            Intrinsics.throwUninitializedPropertyAccessException("console");
            throw null;
        }
        // Passes fixed 300 and 500 to the console, along with a completion callback that does
        // nothing, so this tab takes no action when the overlay finishes.
        console.displayOverlay(view, pipe, 300, 500, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        });
        // Always returns null, so callers get no ITab from this tab.
        return null;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.console_none, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026sole_none, parent, false)");
        return view;
    }

    @Override
    public void setColor(int color) {
    }

    @Override
    public void setTypeface(Typeface typeface) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
    }

    @Override
    public void setConsole(AdvanceConsole console) {
        Intrinsics.checkNotNullParameter(console, "console");
        this.console = console;
    }

    @Override
    public void hide(Function0<Unit> then) {
        Intrinsics.checkNotNullParameter(then, "then");
        then.invoke();
    }

    @Override
    public void onSizeChanged(int width, int height) {
    }
}
