package com.ss.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The terminal console: its text in the tab's colour. */
public class TerminalConsoleView extends TextView {

    public TerminalConsoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    /** Fades out the view that holds the console, then calls then. */
    public void hide(boolean animated, Function0<Unit> then) {
        View holder = (View) getParent();
        if (animated) {
            holder.animate().alpha(0f).setDuration(200).withEndAction(then::invoke);
        } else {
            holder.setAlpha(0f);
            then.invoke();
        }
    }
}
