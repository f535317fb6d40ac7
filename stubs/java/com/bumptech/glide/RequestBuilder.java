// Stand-in for com.bumptech.glide.RequestBuilder: a drawable resource id loads at once; a URL is
// not fetched (no image host here), so the view shows the placeholder (or the error image when the
// model is empty). Obfuscated form the code calls: F(target, listener, options, executor) = into.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

public class RequestBuilder<T> {
    private final Context context;
    private final Object model;
    private int placeholder;
    private int error;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        error = resourceId;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        if (options.placeholder != 0) placeholder = options.placeholder;
        if (options.error != 0) error = options.error;
        return this;
    }

    /** The drawable the request ends with here, or null when it has none. */
    Drawable result() {
        int id = model instanceof Integer ? (Integer) model
                : (model == null || model.toString().trim().isEmpty()) && error != 0 ? error : placeholder;
        return id != 0 ? context.getResources().getDrawable(id, context.getTheme()) : null;
    }

    private com.bumptech.glide.request.RequestListener<T> listener;

    /** Told how the load ended. */
    public RequestBuilder<T> listener(com.bumptech.glide.request.RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void into(ImageView view) {
        Drawable drawable = result();
        if (listener != null) {
            // The target the listener is told of: the image view itself.
            Target<T> target = new Target<T>() {
                @Override
                public void onResourceReady(T resource, com.bumptech.glide.request.transition.Transition<? super T> transition) {
                    if (resource instanceof Drawable) view.setImageDrawable((Drawable) resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (errorDrawable != null) view.setImageDrawable(errorDrawable);
                }
            };
            boolean handled = drawable != null
                    ? listener.onResourceReady((T) drawable, model, target, com.bumptech.glide.load.DataSource.REMOTE, true)
                    : listener.onLoadFailed(new com.bumptech.glide.load.engine.GlideException("no image for " + model), model, target, true);
            if (handled) return;
        }
        if (drawable != null) view.setImageDrawable(drawable);
    }

    @SuppressWarnings("unchecked")
    public <Y extends Target<T>> Y into(Y target) {
        Drawable drawable = result();
        if (drawable != null) target.onResourceReady((T) drawable, null);
        else target.onLoadFailed(null);
        return target;
    }

    public <Y extends Target<T>> Y F(Y target, Object listener, RequestBuilder<?> options, Executor executor) {
        return into(target);
    }
}
