package com.ss.aris.open.console.impl;

import android.view.View;

import com.ss.aris.open.pipes.entity.Pipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The console that hosts the tabs: it shows a tab's overlay in a box of width x height dp. */
public interface AdvanceConsole {
    void displayOverlay(View view, Pipe pipe, int width, int height, Function0<Unit> onClosed);
}
