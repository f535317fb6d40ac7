// Stand-in for com.bumptech.glide.request.RequestOptions: placeholder/error images and transforms.
package com.bumptech.glide.request;

public class RequestOptions {
    public int placeholder;
    public int error;

    public RequestOptions placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        error = resourceId;
        return this;
    }

    /** viewProfile: a request with this bitmap transform (blur, …); transforms change only how the image is drawn. */
    public static RequestOptions bitmapTransform(Object transformation) {
        return new RequestOptions().transform(transformation);
    }

    /** skipMemoryCache: the stand-in keeps no memory cache. */
    public RequestOptions s(boolean skip) {
        return this;
    }

    /** The release build's name of another cache option (disk strategy): nothing is cached here. */
    public RequestOptions f() {
        return this;
    }

    /** A decode option (GifOptions.DISABLE_ANIMATION …): the stand-in decodes still images only. */
    public RequestOptions set(Object option, Object value) {
        return this;
    }

    /** A transform (rounded corners, …) changes only how the image is drawn. */
    public RequestOptions transform(Object transformation) {
        return this;
    }
}
