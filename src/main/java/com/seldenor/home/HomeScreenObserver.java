/*
 * Passes each String emitted by an observed LiveData to the static HomeScreen.onStringChanged,
 * holding no target or state of its own.
 */
package com.seldenor.home;

import androidx.lifecycle.Observer;

/**
 * Observer for LiveData<String>.
 * body -> HomeScreen.onStringChanged(String)
 */
public final class HomeScreenObserver implements Observer {
    @Override
    public void onChanged(Object data) {
        com.seldenor.home.HomeScreen.onStringChanged((String) data);
    }
}
