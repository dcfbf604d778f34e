package com.ss.arison.a3is;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.ss.aris.open.console.impl.AdvanceConsole;
import com.ss.aris.open.console.impl.ITab;
import com.ss.aris.open.pipes.entity.Pipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tab of the console host: it makes its view, takes the theme's colour and typeface, and shows
 * overlays through the console handed to setConsole.
 */
public interface ConsoleTab {
    ITab showOverlay(View view, Pipe pipe);

    View createView(Context context, ViewGroup parent);

    void setColor(int color);

    void setTypeface(Typeface typeface);

    void setConsole(AdvanceConsole console);

    void hide(Function0<Unit> then);

    void onSizeChanged(int width, int height);
}
