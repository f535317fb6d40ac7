package com.seldenor.view.matches

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.DashEmptySlotBinding
import com.seldenor.databinding.FemaleSafetyBannerLayoutBinding
import com.seldenor.databinding.RowAllMatchesViewBinding
import com.seldenor.databinding.VhMatchesFooterBinding
import com.seldenor.databinding.VhMatchesListBinding
import com.seldenor.databinding.VhMatchesTitleBinding
import com.seldenor.databinding.VhMatchesTitleContentBinding
import com.seldenor.databinding.VhPpawarenessBannerBinding
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.entity.MatchesListDAO
import java.util.ArrayList

class MatchesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback {

    private var viewedMatchesCount = 0
    /**
     * Must be set through setMatchesItemClickListener before any row is clicked; every click
     * handler here calls it directly.
     */
    private lateinit var mItemClickListener: MatchesItemClickListener

    /**
     * Set only in onAttachedToRecyclerView, and passed as the parent view by the banner and
     * awareness click handlers.
     */
    private lateinit var mRecyclerView: RecyclerView
    var weddingPromoBanner_flag = false
    var retailPromoBanner_flag: Boolean = false
    private var similarActionIndex: Int = -1
    var promo_25_rand: Int = 0
    var promo_25slot: String? = null
    var promo_25: Boolean = false

    var likeTxtMargin: Int = 0
    var source: Int = -1
    internal var mActivity: Activity? = null
    private var mApiRequestType: Int = 0
    /**
     * Must be assigned before the adapter is attached, because getItemCount reads it without a
     * guard.
     */
    lateinit var mMatchesList: ArrayList<MatchesListDAO>
    override fun getItemCount(): Int {
        return mMatchesList.size
    }

    /**
     * Runs on every layout query and may change the list: when the awareness card is switched off,
     * that entry is removed and the type of the entry that moves into the same position is
     * returned.
     */
    override fun getItemViewType(position: Int): Int {
        // The card is dropped here, not when the list is built, so a list built while the card was
        // enabled is trimmed once the switch turns to 0.
        if(mMatchesList[position].viewType == VIEW_TYPE_PP_AWARENESS_CARD && HomeScreen.PP_AWARENESS_CARD == 0)
            mMatchesList.removeAt(position)
        return mMatchesList[position].viewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }
    /**
     * Dispatches on the view type stored in the list entry, which must match the type given to
     * onCreateViewHolder or a cast below fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = mMatchesList[position].viewType
        if (viewType == VIEW_TYPE_MATCHES) {
            bindMatchesValues(holder as VhMatchesList, position, mMatchesList[position].viewType)
        } else if (viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
            // A match-of-the-day entry with no profile keeps its row but hides the container and
            // the bottom line instead of binding values.
            if (mMatchesList[position].profile != null) {
                bindMatchesValues(holder as VhMatchesList, position, mMatchesList[position].viewType)
            } else {
                (holder as VhMatchesList).binding.lvMODContainer.visibility = View.GONE
                (holder as VhMatchesList).binding.modBottomLine.visibility = View.GONE
            }
        } else if (viewType == VIEW_TYPE_FOOTER) {
            bindFooterValues(holder as VhMatchesFooter, position)
        } else if (viewType == VIEW_TYPE_EI_ACCEPT) {
            setEIBanner(holder as ViewHolderListEIpromo, position)
        } else if (viewType == VIEW_TYPE_EI_PENDING) {
            setEIpendingBanner(holder as ViewHolderListpendingtpromo, position)
        } else if (viewType == VIEW_TYPE_PP_AWARENESS_CARD) {
            setPPAwarenessCard(holder as ViewHolderPPAwarenessCard, position)
        } else if (viewType == VIEW_TYPE_WEDDING_PROMO_BANNER)
            setWeddingPromoBanner(holder as ViewHolderListBanner, position)
        else if (viewType == VIEW_TYPE_PP_AWARENESS_BANNER) {
            val vhPPAwareness = holder as VhPPAwareness
            // The banner image is loaded only for a non-null, non-blank value; mActivity must be
            // non-null at that point.
            if (AppState.getInstance().PPAwareBanner != null && AppState.getInstance().PPAwareBanner.trim() != "") {
                Constants.loadGlideImage(
                    mActivity!!.applicationContext,
                    AppState.getInstance().PPAwareBanner,
                    vhPPAwareness.binding.ivPPAwareness, -1, -1, 1
                )
            }
            // The position is read from adapterPosition when the click happens, so the reported
            // index follows any moves made after binding.
            vhPPAwareness.binding.root.setOnClickListener {
                mItemClickListener.onItemClick(it!!, mRecyclerView, holder.adapterPosition)
            }
        } else if (viewType == VIEW_TYPE_DYNAMIC_PAYMENT_PROMO)
            setPaymentPromoBanner(holder as ViewHolderPaymentPromo, position)
        else if (viewType == VIEW_TYPE_THIRD_BANNER)
            setBanner(holder as ViewHolderListBanner, position)
        else if (viewType == VIEW_TYPE_END_OF_MATCHES) {
            val vhEndOfMatches = holder as VhEndOfMatches
            // These rows bind with adapterPosition rather than the position argument.
            bindEndOfMatchesValues(vhEndOfMatches, vhEndOfMatches.adapterPosition)
        } else if (viewType == VIEW_TYPE_TITLE) {
            (holder as VhMatchesTitle).binding.tvTitle.text = mMatchesList[position].title
        } else if (viewType == VIEW_TYPE_TITLE_CONTENT) {
            val vhMatchesTitleContent = holder as VhMatchesTitleContent
            bindTitleContentValues(vhMatchesTitleContent, vhMatchesTitleContent.adapterPosition)
        } else if (viewType == VIEW_BANNER_FEMALE_SAFETY) {
            val femaleSafetyBanner = holder as FemaleSafetyBanner
            bindFemaleSafety(femaleSafetyBanner, femaleSafetyBanner.adapterPosition)
        }
    }
    /**
     * Each view type used in onBindViewHolder needs a branch here that creates the holder class
     * that binding casts to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // Matches and match-of-the-day share one layout and holder class.
        if (viewType == VIEW_TYPE_MATCHES || viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
            // These two inflaters are created from mActivity, so it must be set before such rows
            // are created; the other branches use the parent's context.
            val binding = DataBindingUtil.inflate<VhMatchesListBinding>(
                LayoutInflater.from(mActivity),
                R.layout.vh_matches_list, parent, false
            )
            return VhMatchesList(binding)
        } else if (viewType == VIEW_TYPE_FOOTER) {
            val binding = DataBindingUtil.inflate<VhMatchesFooterBinding>(
                LayoutInflater.from(mActivity),
                R.layout.vh_matches_footer, parent, false
            )
            return VhMatchesFooter(binding)
        } else if (viewType == VIEW_TYPE_EI_ACCEPT) {

            val eiAccView = LayoutInflater.from(parent.context).inflate(R.layout.payment_eipromo, parent, false)!!
            return ViewHolderListEIpromo(eiAccView)
        } else if (viewType == VIEW_TYPE_EI_PENDING) {

            val eiAccpendView = LayoutInflater.from(parent.context).inflate(R.layout.payment_pendingpromo, parent, false)!!
            return ViewHolderListpendingtpromo(eiAccpendView)
        } else if (viewType == VIEW_TYPE_PP_AWARENESS_CARD) {

            val ppAwarenesscardView = LayoutInflater.from(parent.context).inflate(R.layout.ppawareness_list_item, parent, false)!!
            return ViewHolderPPAwarenessCard(ppAwarenesscardView)
        } else if (viewType == VIEW_TYPE_DYNAMIC_PAYMENT_PROMO) {

            val paypromoView = LayoutInflater.from(parent.context).inflate(R.layout.payment_promo_dashboard, parent, false)!!
            return ViewHolderPaymentPromo(paypromoView)
        } else if (viewType == VIEW_TYPE_THIRD_BANNER || viewType == VIEW_TYPE_WEDDING_PROMO_BANNER) {
            // The third banner and the wedding promo share the banner layout; what they show is
            // decided at bind time.
            val weddingView = LayoutInflater.from(parent.context).inflate(R.layout.payment_search_banner, parent, false)!!
            return ViewHolderListBanner(weddingView)
        } else if (viewType == VIEW_TYPE_PP_AWARENESS_BANNER) {
            val binding = DataBindingUtil.inflate<VhPpawarenessBannerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.vh_ppawareness_banner, parent, false
            )!!
            return VhPPAwareness(binding)
        } else if (viewType == VIEW_TYPE_END_OF_MATCHES) {
            val binding = DataBindingUtil.inflate<RowAllMatchesViewBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_all_matches_view, parent, false
            )!!
            return VhEndOfMatches(binding)
        } else if (viewType == VIEW_TYPE_TITLE) {
            val binding = DataBindingUtil.inflate<VhMatchesTitleBinding>(
                LayoutInflater.from(parent.context),
                R.layout.vh_matches_title, parent, false
            )!!
            return VhMatchesTitle(binding)
        } else if (viewType == VIEW_TYPE_TITLE_CONTENT) {
            val binding = DataBindingUtil.inflate<VhMatchesTitleContentBinding>(
                LayoutInflater.from(parent.context),
                R.layout.vh_matches_title_content, parent, false
            )!!
            return VhMatchesTitleContent(binding)
        } else if (viewType == VIEW_BANNER_FEMALE_SAFETY) {
            val binding = DataBindingUtil.inflate<FemaleSafetyBannerLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.female_safety_banner_layout, parent, false
            )!!
            return FemaleSafetyBanner(binding)
        } else {
            // Any view type not matched above gets an empty slot row.
            val binding = DataBindingUtil.inflate<DashEmptySlotBinding>(
                LayoutInflater.from(parent.context),
                R.layout.dash_empty_slot, parent, false
            )!!
            return VhEmptyRow(binding)
        }
    }
    /**
     * The index is stored before the click is forwarded, so it stays available after the listener
     * returns.
     */
    override fun onSimilarProfileActionClick(clickView: View, parent: View, similarActionIndex: Int) {
        this.similarActionIndex = similarActionIndex
        mItemClickListener.onSimilarProfileActionClick(clickView, parent, similarActionIndex)
    }

    override fun onSimilarProfileClick(
        clickView: View,
        parent: View,
        similarProfileIndex: Int
    ) {
        // A profile click records its index in the same field as an action click.
        similarActionIndex = similarProfileIndex
        mItemClickListener.onSimilarProfileClick(clickView, parent, similarProfileIndex)
    }

    fun setApiRequestType(mApiRequestType: Int) {
        this.mApiRequestType = mApiRequestType
    }

    fun setMatchesItemClickListener(listener: MatchesItemClickListener) {
        this.mItemClickListener = listener
    }

    fun setSimilarActionIndex(similarActionIndex: Int) {
        this.similarActionIndex = similarActionIndex
    }

    fun setViewedMatchesCount(viewedMatchesCount: Int) {
        this.viewedMatchesCount = viewedMatchesCount
    }

    /**
     * The flag selects one of two banner images; the click handling is the same in both cases.
     */
    private fun setWeddingPromoBanner(banner: ViewHolderListBanner, position: Int) {
        if (HomeScreen.weddingPromo_flag) {
            banner.bannerView.setImageDrawable(ContextCompat.getDrawable(banner.bannerView.context, R.drawable.seldenor_weddingbnr_img_02))
            banner.bannerView.setOnClickListener {
                mItemClickListener.onItemClick(it!!, mRecyclerView, banner.adapterPosition)
            }
        } else {
            banner.bannerView.setImageDrawable(ContextCompat.getDrawable(banner.bannerView.context, R.drawable.seldenor_weddingbnr_img_01))
            banner.bannerView.setOnClickListener {
                mItemClickListener.onItemClick(it!!, mRecyclerView, banner.adapterPosition)
            }
        }
    }

    private fun setBanner(banner: ViewHolderListBanner, position: Int) {

        banner.bannerView.setImageDrawable(ContextCompat.getDrawable(banner.bannerView.context, R.drawable.nathamai_photo_upload_banner))

        // Unlike the other handlers, this passes the banner's own mainView as the parent instead
        // of the RecyclerView.
        banner.bannerView.setOnClickListener {
            mItemClickListener.onItemClick(it, banner.mainView, banner.adapterPosition)
        }

    }

    inner class VhEmptyRow(binding: DashEmptySlotBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
    class VhMatchesList (val binding : VhMatchesListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VhEndOfMatches(val binding: RowAllMatchesViewBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VhMatchesTitle(val binding: VhMatchesTitleBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VhMatchesTitleContent(val binding: VhMatchesTitleContentBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FemaleSafetyBanner (val binding: FemaleSafetyBannerLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    class VhMatchesFooter(val binding: VhMatchesFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface MatchesItemClickListener {
        fun onItemClick(clickView: View, parent: View, cardToPlay: Int)
        fun onListActionClick(clickView: View, parent: View, cardToPlay: Int)
        fun acceptPromo(status: String?, promoType: String?, position: Int)
        fun onSimilarProfileActionClick(clickView: View, parent: View, cardToPlay: Int)
        fun onSimilarProfileClick(clickView: View,  parent: View, cardToPlay: Int)

    }
    /**
     * View type ids must stay distinct. Banner and promo rows use negative ids, which keeps them
     * apart from the non-negative match, footer, payment promo and title ids.
     */
    companion object {
        private val VIEW_TYPE_MATCHES = 0
        private val VIEW_TYPE_FOOTER = 2
        private val VIEW_TYPE_MATCH_OF_THE_DAY = 3
        private val VIEW_TYPE_DYNAMIC_PAYMENT_PROMO = 5
        private val VIEW_TYPE_EI_ACCEPT = -20
        private val VIEW_TYPE_EI_PENDING = -21
        private val VIEW_TYPE_THIRD_BANNER = -22
        private val VIEW_TYPE_PP_AWARENESS_CARD = -23
        private val VIEW_TYPE_WEDDING_PROMO_BANNER = -24
        private val VIEW_TYPE_PP_AWARENESS_BANNER = -25
        private val VIEW_TYPE_END_OF_MATCHES = -26
        private val VIEW_TYPE_TITLE_CONTENT = -27
        private val VIEW_BANNER_FEMALE_SAFETY = -28
        private val VIEW_TYPE_TITLE = 101
    }
}
