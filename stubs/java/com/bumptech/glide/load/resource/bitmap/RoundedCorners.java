// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners: a rounded-corner transform.
package com.bumptech.glide.load.resource.bitmap;

public class RoundedCorners {
    public final int roundingRadius;

    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }
}
