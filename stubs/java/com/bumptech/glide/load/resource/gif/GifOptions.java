// Stand-in for Glide's GifOptions: the decode option that asks for GIFs as still images.
package com.bumptech.glide.load.resource.gif;

public final class GifOptions {
    public static final String DISABLE_ANIMATION = "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation";
}
