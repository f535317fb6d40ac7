// Stand-in for com.bumptech.glide.Glide (image loading library): with(context) gives the request
// manager that loads a model (drawable resource id, or an image URL) into an ImageView or a target.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
