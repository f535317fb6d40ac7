/*
 * A Glide target that applies a loaded drawable as the background of the promo holder's
 * paymentPromoContainer. A failed load or a cleared resource leaves the container's current
 * background in place.
 */
package com.seldenor.view.matches

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class PaymentPromoLayoutTarget(private val holder: MatchesAdapter.ViewHolderPaymentPromo, layout: ConstraintLayout) : CustomViewTarget<ConstraintLayout, Drawable>(layout) {
    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    override fun onResourceCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        holder.paymentPromoContainer.background = resource
    }
}
