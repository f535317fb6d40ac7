package com.seldenor.photo;

import android.graphics.Bitmap;

/** The blur a protected photo is shown with (radius and sampling as the screens ask). */
public class BlurTransformation {
    public final int radius;
    public final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    /** The photo scaled down by the sampling and back up, which blurs it. */
    public Bitmap transform(Bitmap source) {
        int s = Math.max(1, sampling);
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / s), Math.max(1, source.getHeight() / s), true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
