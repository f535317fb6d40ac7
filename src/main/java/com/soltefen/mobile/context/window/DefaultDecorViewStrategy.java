package com.soltefen.mobile.context.window;

import android.view.View;

/**
 * Any other root view: popups and views added to the window manager stand for themselves.
 */
public class DefaultDecorViewStrategy implements DecorViewStrategy {
    @Override
    public boolean isDecorView(View view) {
        return view != null;
    }

    @Override
    public Object getWindow(View view) {
        return view;
    }
}
