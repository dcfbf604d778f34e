package com.ss.aris.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.arison.a3is.ConsoleTab;
import com.ss.aris.open.console.impl.AdvanceConsole;
import com.ss.aris.open.console.impl.ITab;
import com.ss.aris.open.pipes.entity.Pipe;

import k.s;
import k.w.c.a_2;
import k.w.d.j_2;

/**
 * This tab has no console view of its own. Overlays go through the console given to setConsole.
 */
public final class NoneConsoleTab implements ConsoleTab {
    private AdvanceConsole console;

    @Override
    public ITab showOverlay(View view, Pipe pipe) {
        j_2.c(view, "view");
        j_2.c(pipe, "pipe");
        // setConsole must run before showOverlay, or this branch throws.
        AdvanceConsole console = this.console;
        if (console == null) {
            j_2.m("console");
            throw null;
        }
        // The overlay's completion callback does nothing.
        console.displayOverlay(view, pipe, 300, 500, new a_2<s>() {

            @Override
            public s invoke() {
                return s.a;
            }
        });
        // Always returns null, so callers get no ITab for the overlay.
        return null;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        j_2.c(context, "context");
        View view = LayoutInflater.from(context).inflate(2131558644, parent, false);
        j_2.b(view, "LayoutInflater.from(cont\u2026sole_none, parent, false)");
        return view;
    }

    @Override
    public void setColor(int color) {
    }

    @Override
    public void setTypeface(Typeface typeface) {
        j_2.c(typeface, "typeface");
    }

    @Override
    public void setConsole(AdvanceConsole console) {
        j_2.c(console, "console");
        this.console = console;
    }

    @Override
    public void hide(a_2<s> then) {
        j_2.c(then, "then");
        // There is nothing to hide, so the callback runs at once on the calling thread.
        then.invoke();
    }

    @Override
    public void onSizeChanged(int width, int height) {
    }
}
