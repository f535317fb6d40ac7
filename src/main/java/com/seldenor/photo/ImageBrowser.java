package com.seldenor.photo;

import android.app.Activity;

import java.io.File;

/** Files for photos the camera takes. */
public class ImageBrowser {
    /** A new, not yet existing JPEG file in the app's pictures folder, or null when there is none. */
    public static File getOutputMediaFile(Activity activity) {
        if (activity == null) return null;
        File dir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = activity.getFilesDir();
        if (!dir.exists() && !dir.mkdirs()) return null;
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
