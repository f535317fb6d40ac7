package com.seldenor.revamplogin

import android.content.Context

/**
 * Warms the splash animation before the first screen. The animation library isn't part of this
 * build and the splash shows no animation, so there is nothing to load.
 */
object LottiePreloader {
    fun preloadLottieAnimation(context: Context) {}
}
