package com.seldenor.view.matches

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R

/**
 * Each inner holder keeps a reference to this adapter instance.
 */
class MatchesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SimilarProfilesAdapter.SimilarProfileCallback {

    /**
     * Looks up each view once, when the holder is created, so binding a recycled row repeats no
     * findViewById calls.
     */
    inner class ViewHolderListEIpromo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var eipromo: LinearLayout
        var eipromoimg: ImageView
        var eipromo_name: TextView
        var eipromotext_view: TextView
        var eipromotext_view2: TextView
        var call_now: TextView

        /**
         * Every property here is non-null with no initializer, so each must be assigned in init.
         * If the inflated layout lacks one of these ids, Kotlin's null check on the platform-typed
         * result throws while the holder is being built, not later during binding.
         */
        init {
            call_now = itemView.findViewById(R.id.call_now)
            eipromotext_view2 = itemView.findViewById(R.id.eipromotext_view2)
            eipromotext_view = itemView.findViewById(R.id.eipromotext_view)
            eipromo_name = itemView.findViewById(R.id.eipromo_name)
            eipromoimg = itemView.findViewById(R.id.eipromoimg)
            eipromo = itemView.findViewById(R.id.eipromo)
        }
    }


    inner class ViewHolderPPAwarenessCard(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var star1: ImageView
        var star2: ImageView
        var star3: ImageView
        var star4: ImageView
        var star5: ImageView

        /**
         * The five star views are kept as separate fields, so code indexing them must map 1..5 to
         * star1..star5 itself.
         */
        init {

            star1 = itemView.findViewById(R.id.star1)
            star2 = itemView.findViewById(R.id.star2)
            star3 = itemView.findViewById(R.id.star3)
            star4 = itemView.findViewById(R.id.star4)
            star5 = itemView.findViewById(R.id.star5)

        }
    }

    inner class ViewHolderPaymentPromo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var promo_offer_heading: TextView
        var promo_offer: TextView
        var promo_offer_sub_content: TextView
        var promo_offer_cta: TextView
        var promo_offer_btm_txt: TextView
        var paymentPromoContainer: ConstraintLayout
        var imagelayout: RelativeLayout
        var otherImage: ImageView

        /**
         * Binds the container, image and text views for the payment promo card.
         */
        init {
            promo_offer_heading = itemView.findViewById(R.id.promo_offer_heading)
            promo_offer = itemView.findViewById(R.id.promo_offer)
            promo_offer_sub_content = itemView.findViewById(R.id.promo_offer_sub_content)
            promo_offer_cta = itemView.findViewById(R.id.promo_offer_cta)
            promo_offer_btm_txt = itemView.findViewById(R.id.promo_offer_btm_txt)
            paymentPromoContainer = itemView.findViewById(R.id.paymentPromoContainer)
            imagelayout = itemView.findViewById(R.id.imagelayout)
            otherImage = itemView.findViewById(R.id.otherImage)

        }
    }

    inner class ViewHolderListpendingtpromo(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var eipendingpromo: LinearLayout
        var eipendingpromoimg: ImageView
        var eipendingpromo_name: TextView
        var pending_view_phone_num: TextView
        var eipendingpromotext_view: TextView
        var eipendingpromotext_view2: TextView

        /**
         * Binds this holder's container, image and text views.
         */
        init {
            eipendingpromo = itemView.findViewById(R.id.eipendingpromo)
            eipendingpromo_name = itemView.findViewById(R.id.eipendingpromo_name)
            eipendingpromotext_view = itemView.findViewById(R.id.eipendingpromotext_view)
            eipendingpromotext_view2 = itemView.findViewById(R.id.eipendingpromotext_view2)
            pending_view_phone_num = itemView.findViewById(R.id.pending_view_phone_num)
            eipendingpromoimg = itemView.findViewById(R.id.eipendingpromoimg)
        }
    }


}
