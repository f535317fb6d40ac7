/*
 * Tracks whether the app is in the foreground or background, starting in the foreground. It
 * notifies registered context listeners on the calling thread when the state changes.
 */
package com.soltefen.mobile.context;

import com.soltefen.mobile.lifecycle.LifecycleListeners;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the app is in the foreground, told to the context listeners on each move.
 */
public class AppStateContext {

    public enum State {
        Foreground("foreground"), Background("background");

        public final String name;

        State(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public volatile State state = State.Foreground;
    /**
     * The copy-on-write list lets listeners be added while a notification loop runs; the loop
     * keeps seeing the earlier snapshot.
     */
    public final List<LifecycleListeners.ContextListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(LifecycleListeners.ContextListener listener) {
        listeners.add(listener);
    }

    public State getState() {
        return state;
    }

    public boolean isInBackground() {
        return state == State.Background;
    }

    public void moveToBackground() {
        // The state is set before listeners run, so they see Background; every call notifies, even
        // a repeated one.
        state = State.Background;
        for (LifecycleListeners.ContextListener listener : listeners) {
            listener.onBackground();
        }
    }

    public void moveToForeground() {
        // Returning early means listeners hear only of a real move back from the background.
        if (state == State.Foreground) {
            return;
        }
        state = State.Foreground;
        for (LifecycleListeners.ContextListener listener : listeners) {
            listener.onForeground();
        }
    }
}
