// Stand-in for Glide's FrameWaiter under its R8 name g: a(activity) is called once an activity
// has drawn its first frame.
package com.bumptech.glide.manager;

import android.app.Activity;

public interface g {
    void a(Activity activity);
}
