/*
 * Passes a click to one of two MatchesAdapter handlers, picked by eventType, with viewHolderType
 * cast to what that handler takes.
 */
package com.seldenor.view.matches

import android.view.View
import kotlin.jvm.internal.Ref

class MatchesClickListener(@JvmField val adapter: MatchesAdapter, @JvmField val viewHolderType: Any, @JvmField val eventType: Int) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (eventType) {
            // 0 needs a ViewHolderListBanner and any other value a Ref.IntRef, or the cast throws
            // ClassCastException.
            0 -> MatchesAdapter.onBannerClick(adapter, viewHolderType as MatchesAdapter.ViewHolderListBanner, v)
            else -> MatchesAdapter.onPendingPromoBannerClick(adapter, viewHolderType as Ref.IntRef,
                    v)
        }
    }
}
