// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever: b(context) = get(context), the
// request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManagerRetriever {
    public RequestManager b(Context context) {
        return new RequestManager(context);
    }
}
