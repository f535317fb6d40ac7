package Util;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

/**
 * Utilities for Graphics & Display APIs
 */
public final class GraphicsDisplayUtils {

    /**
     * Set hardware allocator
     */
    public static void useHardwareAllocator(ImageDecoder decoder) {
        // Hardware bitmaps are kept in graphics memory, so their pixels cannot be read or changed
        // from the CPU after decoding.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    /**
     * Set layoutInDisplayCutoutMode
     * Allows layout to always render in display cutout area
     */
    public static void setLayoutInDisplayCutoutAlways(WindowManager.LayoutParams attributes) {
        // Content may be drawn under the cutout on every edge, in both portrait and landscape.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
