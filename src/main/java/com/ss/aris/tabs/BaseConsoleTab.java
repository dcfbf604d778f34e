package com.ss.aris.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.aris.R;
import com.ss.arison.a3is.ConsoleTab;
import com.ss.aris.open.console.impl.AdvanceConsole;
import com.ss.aris.open.console.impl.ITab;
import com.ss.aris.open.pipes.entity.Pipe;

import kotlin.Unit;

/**
 * A tab laid out from getLayoutId(), whose console view goes into the container console_container.
 * The host calls applySelection on the tab's header as it gains or loses the selection.
 */
public abstract class BaseConsoleTab implements ConsoleTab {
    private View root;
    private AdvanceConsole console;

    public abstract View createConsoleView(Context context, ViewGroup parent);

    public abstract int getLayoutId();

    public abstract void applySelection(View view, boolean selected);

    @Override
    public View createView(Context context, ViewGroup parent) {
        root = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        ViewGroup container = root.findViewById(R.id.console_container);
        container.addView(createConsoleView(context, container));
        return root;
    }

    public View findView(int id) {
        return root.findViewById(id);
    }

    @Override
    public void setConsole(AdvanceConsole console) {
        this.console = console;
    }

    // Like NoneConsoleTab: the overlay goes through the console, and no ITab comes back.
    @Override
    public ITab showOverlay(View view, Pipe pipe) {
        console.displayOverlay(view, pipe, 300, 500, () -> Unit.INSTANCE);
        return null;
    }
}
