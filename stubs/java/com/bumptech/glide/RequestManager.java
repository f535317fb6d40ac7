// Stand-in for com.bumptech.glide.RequestManager: starts a request for a model.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** asBitmap(): a request whose model comes with l.H */
    public l<android.graphics.Bitmap> b() {
        return new l<>(context, null);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(context, model);
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(context, url);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(context, resourceId);
    }

    /** Every load here ends at once, so no request is left to cancel for a view. */
    public void clear(android.view.View view) {
    }
}
