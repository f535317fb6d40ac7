// Stand-in for com.bumptech.glide.Glide under the release build's name: b(context) = Glide.get,
// c(context) = getRetriever, a() = clearMemory (the stand-in keeps no memory cache, so there is nothing to drop).
package com.bumptech.glide;

import android.content.Context;

public final class b {
    private static final b instance = new b();

    private b() {
    }

    public static b b(Context context) {
        return instance;
    }

    public void a() {
    }

    /** getRetriever(context) */
    public static RequestManagerRetriever c(Context context) {
        return new RequestManagerRetriever();
    }
}
