// Stand-in for com.bumptech.glide.request.target.CustomViewTarget: a target bound to a view.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class CustomViewTarget<T extends View, Z> implements Target<Z> {
    protected final T view;

    /**
     * This stub keeps a null view; Glide's constructor rejects it.
     */
    public CustomViewTarget(T view) {
        this.view = view;
    }

    public final T getView() {
        return view;
    }

    protected abstract void onResourceCleared(Drawable placeholder);
}
