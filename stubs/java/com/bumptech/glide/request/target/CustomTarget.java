// Stand-in for com.bumptech.glide.request.target.CustomTarget: a target not bound to a view; the
// subclass is told how the load ended.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget<T> implements Target<T> {
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    public abstract void onLoadCleared(Drawable placeholder);
}
