package com.seldenor.view.matches

import android.app.Activity
import android.graphics.PorterDuff
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.databinding.VhMatchesListBinding
import com.seldenor.databinding.VhMatchesTitleContentBinding
import com.seldenor.databinding.VhPpawarenessBannerBinding
import com.seldenor.model.api.entity.MatchesListDAO

import java.util.ArrayList

class MatchesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SimilarProfilesAdapter.SimilarProfileCallback {
    /**
     * The lateinit fields must be assigned before any click or bind. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: MatchesItemClickListener
    private lateinit var mRecyclerView: RecyclerView
    lateinit var mMatchesList: ArrayList<MatchesListDAO>
    private fun bindTitleContentValues(mMatchesHolder: VhMatchesTitleContent, position: Int) {
        // position must be a valid index into mMatchesList, or this throws
        // IndexOutOfBoundsException.
        mMatchesHolder.binding.tvContent.text = mMatchesList[position].headerContent
    }
    private fun onPPAwarenessClick(holder: RecyclerView.ViewHolder, view: View?) {
        // Throws ClassCastException if called with any other holder type.
        val mPPHolder = holder as VhPPAwareness
        // adapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is detached or its
        // item was removed. Skipping then keeps a stale click from reaching the listener. view!!
        // throws if the click gives no view.
        if(mPPHolder.adapterPosition > -1)
            mItemClickListener.onItemClick(view!! , mRecyclerView , mPPHolder.adapterPosition)
    }
    /**
     * Turns off all five stars together so a second rating can't be tapped on this card.
     */
    private fun disableClick(myViewHolderPPAwareness: ViewHolderPPAwarenessCard) {
        myViewHolderPPAwareness.star1.isEnabled=false
        myViewHolderPPAwareness.star2.isEnabled=false
        myViewHolderPPAwareness.star3.isEnabled=false
        myViewHolderPPAwareness.star4.isEnabled=false
        myViewHolderPPAwareness.star5.isEnabled=false
    }
    private fun enableStar(
        myViewHolderPPAwareness: ViewHolderPPAwarenessCard,
        pos: Int,
        activity: Activity,
        view: View
    ) {
        // The tint is cumulative: pos N paints stars 1..N yellow and the rest star_gray. For
        // example, pos 3 gives three yellow and two gray stars. A pos outside 1..5 changes no
        // tint, but the delayed callback below still fires.
        when (pos) {
            1 -> {
                // SRC_IN keeps the icon's shape and alpha and replaces its colour. Every branch
                // sets all five stars so that no earlier rating's colour stays behind.
                myViewHolderPPAwareness.star1.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star2.setColorFilter(
                    activity.resources.getColor(R.color.star_gray),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star3.setColorFilter(
                    activity.resources.getColor(R.color.star_gray),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star4.setColorFilter(
                    activity.resources.getColor(R.color.star_gray),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star5.setColorFilter(
                    activity.resources.getColor(R.color.star_gray),
                    PorterDuff.Mode.SRC_IN
                )

            }

            2 -> {
                myViewHolderPPAwareness.star1.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star2.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star3.setColorFilter(
                    activity.resources.getColor(R.color.star_gray),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star4.setColorFilter(
                    activity.resources.getColor(R.color.star_gray),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star5.setColorFilter(
                    activity.resources.getColor(R.color.star_gray),
                    PorterDuff.Mode.SRC_IN
                )


            }

            3 -> {
                myViewHolderPPAwareness.star1.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star2.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star3.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star4.setColorFilter(
                    activity.resources.getColor(R.color.star_gray),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star5.setColorFilter(
                    activity.resources.getColor(R.color.star_gray),
                    PorterDuff.Mode.SRC_IN
                )


            }

            4 -> {
                myViewHolderPPAwareness.star1.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star2.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star3.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star4.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star5.setColorFilter(
                    activity.resources.getColor(R.color.star_gray),
                    PorterDuff.Mode.SRC_IN
                )

            }

            5 -> {
                myViewHolderPPAwareness.star1.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star2.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star3.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star4.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
                myViewHolderPPAwareness.star5.setColorFilter(
                    activity.resources.getColor(R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }


        // The listener runs on this thread's Looper 600 ms later, after the new tint has been
        // drawn. It gets the star count as pos, not an adapter position. If the holder is recycled
        // meanwhile, view may belong to another row.
        android.os.Handler().postDelayed({
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(
                    view ,
                    mRecyclerView ,
                    pos
                )
            }
        } , 600)
    }

    /**
     * The pos argument is usually an adapter position. For star taps it is the chosen rating, 1 to
     * 5.
     */
    interface MatchesItemClickListener {
        fun onItemClick(view: View , mRecyclerView: View , pos: Int)

        fun onListActionClick(itemView: View , mRecyclerView: View , pos: Int)

        fun onSimilarProfileClick(view: View , mRecyclerView: View , pos: Int)
        fun onSimilarProfileActionClick(view: View , mRecyclerView: View , pos: Int)
        /**
         * promoPosition is passed through as given. The other arguments may be null.
         */
        fun acceptPromo(promoUrl: String?, promoParameter: String? , promoPosition: Int)
    }

    /**
     * Inner holders keep a reference to this adapter, while VhMatchesList is nested and does not.
     */
    inner class VhMatchesTitleContent(val binding : VhMatchesTitleContentBinding) : RecyclerView.ViewHolder(binding.root)
    inner class VhPPAwareness(val binding: VhPpawarenessBannerBinding): RecyclerView.ViewHolder(binding.root)
    class VhMatchesList(val binding: VhMatchesListBinding) : RecyclerView.ViewHolder(binding.root)

    // Click handlers for the views of a matches list row
    private fun onMessagePromoClick(mMatchesHolder: VhMatchesList) {
        mItemClickListener.onItemClick(
            mMatchesHolder.binding.lvImgMsgPromo,
            mRecyclerView,
            mMatchesHolder.adapterPosition
        )
    }

    private fun onCallPromoClick(mMatchesHolder: VhMatchesList) {
        mItemClickListener.onItemClick(
            mMatchesHolder.binding.lvImgCallPromo,
            mRecyclerView,
            mMatchesHolder.adapterPosition
        )
    }

    /**
     * Every row action goes through onListActionClick with the same position. The listener tells
     * them apart by the view passed in.
     */
    private fun onRowActionClick(mMatchesHolder: VhMatchesList, view: View?) {
        if (mMatchesHolder.adapterPosition > -1)
            mItemClickListener.onListActionClick(view!!, mRecyclerView, mMatchesHolder.adapterPosition)
    }

    private fun onInfoActionClick(mMatchesHolder: VhMatchesList, view: View?) {
        if (mMatchesHolder.adapterPosition > -1)
            mItemClickListener.onListActionClick(view!!, mRecyclerView, mMatchesHolder.adapterPosition)
    }

    private fun onChatActionClick(mMatchesHolder: VhMatchesList, view: View?) {
        if (mMatchesHolder.adapterPosition > -1)
            mItemClickListener.onListActionClick(view!!, mRecyclerView, mMatchesHolder.adapterPosition)
    }

    private fun onListItemActionClick(mMatchesHolder: VhMatchesList, view: View?) {
        if (mMatchesHolder.adapterPosition > -1)
            mItemClickListener.onListActionClick(view!!, mRecyclerView, mMatchesHolder.adapterPosition)
    }

    private fun onFavActionClick(mMatchesHolder: VhMatchesList, view: View?) {
        if (mMatchesHolder.adapterPosition > -1)
            mItemClickListener.onListActionClick(view!!, mRecyclerView, mMatchesHolder.adapterPosition)
    }

    private fun onMenuActionClick(mMatchesHolder: VhMatchesList, view: View?) {
        if (mMatchesHolder.adapterPosition > -1)
            mItemClickListener.onListActionClick(view!!, mRecyclerView, mMatchesHolder.adapterPosition)
    }

    /**
     * The second argument here is the row's root view, not mRecyclerView as the action handlers
     * pass.
     */
    private fun onCardItemClick(mMatchesHolder: VhMatchesList, view: View?) {
        if (mMatchesHolder.adapterPosition > -1)
            mItemClickListener.onItemClick(view!!, mMatchesHolder.binding.root, mMatchesHolder.adapterPosition)
    }

    private fun onCardViewClick(mMatchesHolder: VhMatchesList, view: View?) {
        if (mMatchesHolder.adapterPosition > -1)
            mItemClickListener.onItemClick(view!!, mMatchesHolder.binding.root, mMatchesHolder.adapterPosition)
    }

    private fun onMatchesRootClick(mMatchesHolder: VhMatchesList, view: View?) {
        if (mMatchesHolder.adapterPosition > -1)
            mItemClickListener.onItemClick(view!!, mMatchesHolder.binding.root, mMatchesHolder.adapterPosition)
    }
}
