package com.soltefen.mobile.view;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a view that equals another reference to the same view.
 */
public class ViewRef extends WeakReference<View> {

    public final int hash;

    public ViewRef(View view) {
        super(view);
        hash = view == null ? 0 : System.identityHashCode(view);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ViewRef && ((ViewRef) o).get() == get();
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
