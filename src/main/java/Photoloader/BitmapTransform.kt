package Photoloader

import android.graphics.Bitmap

/**
 * The blurred copy of a photo shown to members who may not see it clearly: scaled down to an
 * eighth and back up.
 */
fun transformBitmap(bitmap: Bitmap): Bitmap {
    val w = maxOf(1, bitmap.width / 8)
    val h = maxOf(1, bitmap.height / 8)
    val small = Bitmap.createScaledBitmap(bitmap, w, h, true)
    return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
}
