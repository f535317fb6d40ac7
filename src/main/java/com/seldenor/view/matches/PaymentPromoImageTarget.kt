/*
 * A Glide target that, once the drawable loads, sets it as the background of the promo holder's
 * otherImage instead of the ImageView's content. A failed load or a cleared load leaves that view
 * unchanged.
 */
package com.seldenor.view.matches

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class PaymentPromoImageTarget(private val holder: MatchesAdapter.ViewHolderPaymentPromo, view: ImageView) : CustomViewTarget<ImageView, Drawable>(view) {
    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    override fun onResourceCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        holder.otherImage.background = resource
    }
}
