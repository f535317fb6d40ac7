/*
 * Lifecycle observer that forwards every state change, with its source and event, to the static
 * j.b, along with the dispatcher and handler captured at construction.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class i implements LifecycleEventObserver {

    public final OnBackPressedDispatcher M;

    public final j N;

    public i(j handler, OnBackPressedDispatcher dispatcher) {
        this.M = dispatcher;
        this.N = handler;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The dispatcher goes to j.b first, then the handler, which is the reverse of the
        // constructor's order.
        j.b(this.M, this.N, source, event);
    }
}
