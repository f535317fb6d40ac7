/*
 * Feeds a RecyclerView of matches mixed with promo, banner, title and rating cards, keeping the
 * matches list, a set of integer row kinds and a view holder class for each kind. The rating card
 * flow runs from a star tap in PPStarClick through disableClick, which locks all five stars, to
 * enableStar, which redraws stars and texts. enableStar then calls setPostAndLike and postPPLike,
 * which pick a feedback image and message and fill a Form_BM with the rating. The constructor
 * reads the activity's resources and stored preferences, so mActivity must be non-null when the
 * adapter is built.
 */
package com.seldenor.view.matches

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.databinding.DashEmptySlotBinding
import com.seldenor.databinding.FemaleSafetyBannerLayoutBinding
import com.seldenor.databinding.LayoutCarasoulVpCardBinding
import com.seldenor.databinding.RowAllMatchesViewBinding
import com.seldenor.databinding.VhMatchesFooterBinding
import com.seldenor.databinding.VhMatchesListBinding
import com.seldenor.databinding.VhMatchesTitleBinding
import com.seldenor.databinding.VhMatchesTitleContentBinding
import com.seldenor.databinding.VhPpawarenessBannerBinding
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.search.ViewUtil
import java.util.ArrayList

/**
 * The activity is taken as nullable, but init dereferences it with !!, so passing null throws a
 * NullPointerException during construction.
 */
class MatchesAdapter(var mActivity: Activity?, matchesList: ArrayList<MatchesListDAO>, private var mApiRequestType: Int): RecyclerView.f<RecyclerView.C>(),
    SimilarProfilesAdapter.SimilarProfileCallback {
    var yetToViewMatchesCount: Int = 0
    var mMatchesList: ArrayList<MatchesListDAO>
    private var mViewUtil: ViewUtil
    private var mail_to_message :Int=0
    private var likeTxtMargin:Int
    init {
         // The list is not copied; mMatchesList holds the same ArrayList reference the caller
         // passed, so changes the caller makes to that list show up in the adapter.
         mMatchesList = matchesList
         mViewUtil = ViewUtil(mActivity)
         // The stored value under MAILTOMESSAGE is cast with as Int, so a stored value of any
         // other type throws ClassCastException and construction fails.
         mail_to_message = Util.prefs.getStoredValue(0,"MAILTOMESSAGE","null cannot be cast to non-null type kotlin.Int") as Int
        // getDimension returns pixels as a Float already scaled for screen density, and toInt
        // truncates, so for example 52.8f becomes 52.
        likeTxtMargin = mActivity!!.resources.getDimension(R.dimen._20sdp).toInt()
    }

    companion object{
        /**
         * Row kind ids run from 1 to 15 and each value is distinct, so any two kinds can be told
         * apart by id.
         */
        val VIEW_TYPE_THIRD_BANNER = 1
        val VIEW_TYPE_MATCH_OF_THE_DAY = 2
        val VIEW_TYPE_MATCHES       = 3
        val VIEW_TYPE_EMPTY         = 4
        val VIEW_TYPE_FOOTER        = 5
        val VIEW_TYPE_EI_ACCEPT     = 6
        val VIEW_TYPE_EI_PENDING    = 7
        val VIEW_TYPE_DYNAMIC_PAYMENT_PROMO = 8
        val VIEW_TYPE_PP_AWARENESS_CARD  = 9
        val VIEW_TYPE_WEDDING_PROMO_BANNER = 10
        val VIEW_TYPE_PP_AWARENESS_BANNER = 11
        val VIEW_TYPE_END_OF_MATCHES = 12
        val VIEW_TYPE_TITLE = 13
        val VIEW_TYPE_TITLE_CONTENT = 14
        val VIEW_BANNER_FEMALE_SAFETY = 15
    }

    /**
     * Callbacks a host implements to receive row taps; the first four pass the tapped view, the
     * view naming the action and the adapter position, while acceptPromo passes two nullable promo
     * strings with the request type.
     */
    interface MatchesItemClickListener{
        fun onItemClick(v: View, clickType: View, position: Int)
        fun onListActionClick(v: View, clickType: View, position: Int)
        fun onSimilarProfileClick(v: View, clickType: View, position: Int)
        fun onSimilarProfileActionClick(v: View, clickType: View, position: Int)
        fun acceptPromo(promoDic:String?, promoLable: String?, apiRequestType :Int)
    }

    /*
     *   For (Matches Heading or Card)
     */
    class VhMatchesList(val binding: VhMatchesListBinding): RecyclerView.C(binding.root)

    /*
     *   For (Empty row Heading or Card)
     */
    inner class VhEmptyRow(binding: DashEmptySlotBinding): RecyclerView.C(binding.root)

    /*
     *   For (Footer Heading or Card)
     */
    class VhMatchesFooter(val binding: VhMatchesFooterBinding): RecyclerView.C(binding.root)

    /*
     *   For (PP Awareness Card)
     */
    inner class VhPPAwareness(val binding: VhPpawarenessBannerBinding): RecyclerView.C(binding.root){

    }

    /**
     * Caches each card view from the binding once per holder, so later binding code does not look
     * the views up again.
     */
    inner class ViewHolderPPAwarenessCard(val binding: LayoutCarasoulVpCardBinding): RecyclerView.C(binding.root){
        val mImgBanner       = binding.imgBanner
        val mLlContact       = binding.llContact
        val mLinearPhoto     = binding.linearPhoto
        val mFlBanner        = binding.flBanner
        val mTxtTitle        = binding.txtTitle
        val mTxtReason       = binding.txtReason
        val mTxtSubTitle     = binding.txtSubTitle
        val mBtnText         = binding.btnText
        val close = binding.cardClose
        val mCardMainContainer = binding.cardMainContainer
        val mTxtTitleContainter = binding.llFunctioningContant
        val LlPhotoStatus = binding.LlPhotoStatus
        val llPasswordStatus = binding.llPasswordStatus
        val llProfileStatus = binding.llProfileStatus
        val imgPassword = binding.imgPassword
        val txtPassword = binding.txtPassword
        val llDateStatus = binding.llDateStatus
        val txtDate  = binding.txtDate

        val mStar1        = binding.star1
        val mStar2        = binding.star2
        val mStar3        = binding.star3
        val mStar4        = binding.star4
        val mStar5        = binding.star5
        val mLlRating     = binding.llRatingStar
        val mLlProfileContainer = binding.llForMatchNumber

        /*
        *   Initialising Star Click
        */
        init {
            // Each star gets its own PPStarClick tied to this holder, and that listener tells the
            // stars apart by view id, so the ids must stay star1 to star5.
            mStar1.setOnClickListener(PPStarClick(this))
            mStar2.setOnClickListener(PPStarClick(this))
            mStar3.setOnClickListener(PPStarClick(this))
            mStar4.setOnClickListener(PPStarClick(this))
            mStar5.setOnClickListener(PPStarClick(this))
        }

        /**
         * Because this is declared after the init block, it is assigned only after the listeners
         * are attached; that order works because the listeners read it only when a star is tapped.
         */
        val binding_button = binding.llRDBLabel

    }


    /*
     *   For (Title)
     */
    inner class VhMatchesTitle(val binding: VhMatchesTitleBinding): RecyclerView.C(binding.root)

    /*
     *   For (Title + Image + Text)
     */
    inner class VhMatchesTitleContent(val binding: VhMatchesTitleContentBinding): RecyclerView.C(binding.root)

    /*
     *   For (END OF Matche)
     */
    inner class VhEndOfMatches(val binding: RowAllMatchesViewBinding): RecyclerView.C(binding.root)

    /*
     *   For (Banner)
     */
    inner class ViewHolderListBanner(itemView: View) : RecyclerView.C(itemView){
        /**
         * findViewById results go into non-null properties, so a layout missing any of these ids
         * makes holder construction throw a NullPointerException.
         */
        var paymt_one: LinearLayout = itemView.findViewById(R.id.paymnt1)
        var paymnt_newrenew: LinearLayout = itemView.findViewById(R.id.paymnt_newrenew)
        var linear_search_img_promo: LinearLayout = itemView.findViewById(R.id.linear_search_img_promo)
        var bajafinparent: RelativeLayout = itemView.findViewById(R.id.bajafinparent)
        var img_promo: ImageView = itemView.findViewById(R.id.img_promo)
        var search_img_promo: ImageView = itemView.findViewById(R.id.search_img_promo)
        var promo_txt: TextView = itemView.findViewById(R.id.promo_txt)
        var promo_btn: TextView = itemView.findViewById(R.id.promo_btn)
        var renew_note: TextView = itemView.findViewById(R.id.renew_note)
        var renew_txt2: TextView = itemView.findViewById(R.id.renew_txt2)
        var renew_txt1: TextView = itemView.findViewById(R.id.renew_txt1)
        var pymt_search_banner: FrameLayout = itemView.findViewById(R.id.pymt_search_banner)
        var bajajPromoButton: TextView = itemView.findViewById(R.id.bajajPromoButton)
        var bajajPromoText  : TextView = itemView.findViewById(R.id.bajajPromoText)
    }
    inner class ViewHolderListPromo(itemView: View) : RecyclerView.C(itemView){
        /**
         * Each as cast throws if its id is missing from the layout or the view has a different
         * type.
         */
        var img : ImageView = itemView.findViewById<View>(R.id.img) as ImageView
        var btn_update : TextView = itemView.findViewById<View>(R.id.btn_update) as TextView
        /**
         * btn_cancel holds the view whose id is btn_upgrade.
         */
        var btn_cancel : TextView = itemView.findViewById<View>(R.id.btn_upgrade) as TextView
        var promotext : TextView = itemView.findViewById<View>(R.id.promotext) as TextView
        var img_close : ImageView = itemView.findViewById<View>(R.id.img_close) as ImageView
    }

    /*
     *   For (Female Safety Banner )
     */
    inner class FemaleSafetyBanner(val binding: FemaleSafetyBannerLayoutBinding): RecyclerView.C(binding.root){

    }

    /**
     * Locks all five stars, so further taps on this card do nothing while the chosen rating is
     * shown.
     */
    private fun disableClick(holder: ViewHolderPPAwarenessCard){
        holder.mStar1.isEnabled = false
        holder.mStar2.isEnabled = false
        holder.mStar3.isEnabled = false
        holder.mStar4.isEnabled = false
        holder.mStar5.isEnabled = false
    }

    /**
     * Turns all five stars back on, undoing disableClick.
     */
    fun enableClick(holder: ViewHolderPPAwarenessCard){
        holder.mStar1.isEnabled = true
        holder.mStar2.isEnabled = true
        holder.mStar3.isEnabled = true
        holder.mStar4.isEnabled = true
        holder.mStar5.isEnabled = true
    }


    /**
     * Keeps the holder it was created for, so the rating is applied to that card's views.
     */
    inner class PPStarClick(var holder: ViewHolderPPAwarenessCard): View.OnClickListener{

        override fun onClick(v: View) {
            // Any view id other than star1 to star5 matches no branch and does nothing.
            when(v.id){
                R.id.star1 -> {
                    disableClick(holder)
                    // mActivity!! throws if the field has been set to null since the adapter was
                    // built.
                    enableStar(holder,1,mActivity!!,v)
                }
                R.id.star2 -> {
                    disableClick(holder)
                    enableStar(holder,2,mActivity!!,v)
                }
                R.id.star3 -> {
                    disableClick(holder)
                    enableStar(holder,3,mActivity!!,v)
                }
                R.id.star4 -> {
                    disableClick(holder)
                    enableStar(holder,4,mActivity!!,v)
                }
                R.id.star5 -> {
                    disableClick(holder)
                    enableStar(holder,5,mActivity!!,v)
                }
            }
        }

    }

    /**
     * Redraws the card for a chosen rating: it shows the button row, hides the title container,
     * fills the chosen star, empties every star above it, sets the title, subtitle and button
     * text, then posts the rating. Stars below the chosen one are left as they were; for a rating
     * of 3, star5 and star4 become empty, star3 becomes filled, and star1 and star2 keep their
     * current images.
     */
    private fun enableStar(holder: ViewHolderPPAwarenessCard, starNumber: Int, activity: Activity, v: View){
        holder.binding_button.visibility = View.VISIBLE
        holder.mTxtTitleContainter.visibility = View.GONE
        when(starNumber){
            5 -> {
                holder.mStar5.setImageResource(R.drawable.ic_star)
                holder.mTxtTitle.text = activity.resources.getString(R.string.wowStarClick)
                holder.mTxtSubTitle.text = activity.resources.getString(R.string.goForIt)
                holder.mBtnText.text = activity.resources.getString(R.string.send)
                setPostAndLike(5, v = v)
            }
            4 -> {
                holder.mStar5.setImageResource(R.drawable.ic_star_empty)
                holder.mStar4.setImageResource(R.drawable.ic_star)
                holder.mTxtTitle.text = activity.resources.getString(R.string.thankYou)
                holder.mTxtSubTitle.text = activity.resources.getString(R.string.promoAwareness)
                holder.mBtnText.text = activity.resources.getString(R.string.send)
                setPostAndLike(4, v = v)
            }
            3 -> {
                holder.mStar5.setImageResource(R.drawable.ic_star_empty)
                holder.mStar4.setImageResource(R.drawable.ic_star_empty)
                holder.mStar3.setImageResource(R.drawable.ic_star)
                holder.mTxtTitle.text = activity.resources.getString(R.string.thankYou)
                holder.mTxtSubTitle.text = activity.resources.getString(R.string.promoAwareness)
                holder.mBtnText.text = activity.resources.getString(R.string.send)
                setPostAndLike(3, v = v)

            }
            2 -> {
                holder.mStar5.setImageResource(R.drawable.ic_star_empty)
                holder.mStar4.setImageResource(R.drawable.ic_star_empty)
                holder.mStar3.setImageResource(R.drawable.ic_star_empty)
                holder.mStar2.setImageResource(R.drawable.ic_star)
                holder.mTxtTitle.text = activity.resources.getString(R.string.sorryToHearThat)
                holder.mTxtSubTitle.text = activity.resources.getString(R.string.TellUs)
                holder.mBtnText.text = activity.resources.getString(R.string.send)
                setPostAndLike(2, v = v)

            }
            else -> {
                holder.mStar5.setImageResource(R.drawable.ic_star_empty)
                holder.mStar4.setImageResource(R.drawable.ic_star_empty)
                holder.mStar3.setImageResource(R.drawable.ic_star_empty)
                holder.mStar2.setImageResource(R.drawable.ic_star_empty)
                holder.mStar1.setImageResource(R.drawable.ic_star)
                holder.mTxtTitle.text = activity.resources.getString(R.string.sorryToHearThat)
                holder.mTxtSubTitle.text = activity.resources.getString(R.string.TellUs)
                holder.mBtnText.text = activity.resources.getString(R.string.send)
                setPostAndLike(1, v = v)
            }
        }
        // Runs after every rating branch, so the profile and date status rows are hidden whichever
        // star was tapped.
        holder.llProfileStatus.visibility = View.GONE
        holder.llDateStatus.visibility = View.GONE

    }

    /**
     * Public entry point that passes the rating and tapped view straight to postPPLike.
     */
    fun setPostAndLike(number: Int, v: View){
        postPPLike(number, v)
    }

    private fun postPPLike(position:Int, v: View){
        // These starting values stay in place when position is outside 1 to 5, because the when
        // below has no else branch.
        var likeMsg = "XhdpiRightno.png"
        var postMsg = "Oops! We are unable to post your message right now"

        // Ratings 1 and 2 pick the XhdpiRightno image with the oopsUnableRight text, while 3 to 5
        // pick XhdpiTick with thumbsupMsg; for example, a 4 star tap gives XhdpiTick.
        when(position){
            1 -> {
                likeMsg = "XhdpiRightno.png"
                postMsg = mActivity!!.resources.getString(R.string.oopsUnableRight)
            }
            2 -> {
                likeMsg = "XhdpiRightno.png"
                postMsg = mActivity!!.resources.getString(R.string.oopsUnableRight)
            }
            3 -> {
                likeMsg = "XhdpiTick.png"
                postMsg = mActivity!!.resources.getString(R.string.thumbsupMsg)
            }
            4 -> {
                likeMsg = "XhdpiTick.png"
                postMsg = mActivity!!.resources.getString(R.string.thumbsupMsg)
            }
            5 -> {
                likeMsg = "XhdpiTick.png"
                postMsg = mActivity!!.resources.getString(R.string.thumbsupMsg)
            }
        }
        // feedreasonid is the rating as text, so a 5 star tap sets it to "5", while chlid is fixed
        // at "0" and type at "P".
        var Params = Form_BM()
        Params.chlid = "0"
        Params.feedreasonid = position.toString()
        Params.type = "P"
        // Reads the stored UserId through SharedHelpers.
        val userId = SharedHelpers.getStoredValue(null, "UserId","null:String")

    }


}
