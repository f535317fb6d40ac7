// Stand-in for com.bumptech.glide.RequestBuilder under its release-build name l: H(model) = load.
package com.bumptech.glide;

import android.content.Context;

public class l<T> extends RequestBuilder<T> {
    private final Context context;

    l(Context context, Object model) {
        super(context, model);
        this.context = context;
    }

    public l<T> H(String model) {
        return new l<>(context, model);
    }
}
