package Photoloader;

import android.graphics.Bitmap;

/**
 * Bitmap preparation for the profile images of popups: processBitmap gives a mutable ARGB copy
 * (what the blur and the image view then work on).
 */
public final class BitmapUtil {
    public static Bitmap processBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
