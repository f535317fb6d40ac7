/*
 * Cuts a bitmap to a centred square and paints that square as a filled anti-aliased circle through
 * a shader, so the corners of the output stay transparent.
 */
package Photoloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmap work for member photos.
 */
public final class BitmapHelper {
    private BitmapHelper() {
    }

    /** The photo as a round picture: the largest centred circle of it, transparent around. */
    public static Bitmap processBitmap(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // ARGB_8888 keeps an alpha channel, which the transparent corners need.
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix shift = new android.graphics.Matrix();
        // Moves the shader so the middle of the source lines up with the square. For a 300×200
        // photo the size is 200, the offset is (-50, 0), and 50 pixels are dropped at each side.
        shift.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(shift);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
