package com.seldenor.view.matches

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FemaleSafetyBannerLayoutBinding
import com.seldenor.databinding.RowAllMatchesViewBinding
import com.seldenor.databinding.VhMatchesFooterBinding
import com.seldenor.databinding.VhMatchesListBinding
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.search.ViewUtil
import com.seldenor.view.contactfilters.ContactFilterNew
import java.util.ArrayList

class MatchesAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback {

    /**
     * Set by the caller before the list binds.
     */
    var mMatchesList: ArrayList<MatchesListDAO>? = null
    var mActivity: Activity? = null

    private lateinit var mItemClickListener: MatchesItemClickListener
    private lateinit var mRecyclerView: RecyclerView
    private var mApiRequestType: Int = 0
    private var viewedMatchesCount: Int = 0
    private var yetToViewMatchesCount: Int = 0
    private var mViewUtil: ViewUtil? = null
    private var retailPromoBanner_flag: Boolean = false
    private var weddingPromoBanner_flag: Boolean = false
    private var promo_25: Boolean = false
    private var promo_25slot: String? = null
    private var promo_25_rand: Int = 0
    private var mail_to_message = 0
    private var membertype = ""
    private var similarActionIndex: Int = 0
    private var likeTxtMargin: Int = 0
    private var source = 0

    inner class FemaleSafetyBanner(val binding: FemaleSafetyBannerLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks for taps in the list; position is the one given at bind time.
     */
    interface MatchesItemClickListener {
        fun acceptPromo(promo: String?, slot: String?, position: Int)

        fun onItemClick(view: View, parent: View, position: Int)

        fun onListActionClick(view: View, parent: View, position: Int)

        fun onSimilarProfileActionClick(view: View, parent: View, position: Int)

        fun onSimilarProfileClick(view: View, parent: View, position: Int)
    }

    inner class VhEndOfMatches(val binding: RowAllMatchesViewBinding) : RecyclerView.ViewHolder(binding.root)

    class VhMatchesFooter(val binding: VhMatchesFooterBinding) : RecyclerView.ViewHolder(binding.root)
    class VhMatchesList(val binding: VhMatchesListBinding) : RecyclerView.ViewHolder(binding.root)

    private fun bindEndOfMatchesValues(vh: VhEndOfMatches, position: Int) {
        var context: Context = vh.binding.root.getContext()

        /**
         * A recycled holder may still be hidden by an earlier bind, so the row is made visible
         * first and hidden again below only when the count calls for it.
         */
        vh.binding.seeAllMatchesRl.setVisibility(View.VISIBLE)

        // Match type label shown in the end-of-list texts
        var matchesType = ""
        /**
         * Request types not listed here leave the label empty in the texts below.
         */
        if (mApiRequestType == RequestTypeNew.NODE_NEW_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_NEW_MATCHES) {
            matchesType = "new"
        } else if (mApiRequestType == RequestTypeNew.NODE_PREMIUM_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES) {
            matchesType = "premium"
        } else if (mApiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES) {
            matchesType = "mutual"
        } else if (mApiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
            matchesType = "horoscope"
        } else if (mApiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES) {
            matchesType = "near you"
        }

        if (ConstantsNew.isViewedMatchesApi(mApiRequestType)) {
            vh.binding.tvTitle.setText(String.format(context.getString(R.string.no_matches_already_viewed), matchesType))
        } else {
            vh.binding.tvTitle.setText(String.format(context.getString(R.string.no_matches_yet_viewed), matchesType))
        }

        if (ConstantsNew.isViewedMatchesApi(mApiRequestType)) {
            // The viewed-by-you list gets no link to a yet-to-view set, so the row is hidden
            // whatever the counts are.
            if (mApiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES) {
                vh.binding.seeAllMatchesRl.setVisibility(View.GONE)
            } else {
                var yetToViewMatches = yetToViewMatchesCount.toString() + " " + matchesType
                // More than one uses the plural string and exactly one the singular; zero or a
                // negative count hides the link.
                if (yetToViewMatchesCount > 1) {
                    vh.binding.seeMatches.setText(String.format(context.getString(R.string.see_all_yet_to_view_matches), yetToViewMatches))
                } else if (yetToViewMatchesCount == 1) {
                    vh.binding.seeMatches.setText(String.format(context.getString(R.string.see_all_one_yet_to_view_matches), yetToViewMatches))
                } else {
                    vh.binding.seeAllMatchesRl.setVisibility(View.GONE)
                }
            }
        } else {
            // For a not-yet-viewed list the link points at the already-viewed set, so the count
            // shown is viewedMatchesCount, e.g. 5 and "new" give "5 new".
            var yetToViewMatches = viewedMatchesCount.toString() + " " + matchesType
            if (viewedMatchesCount > 1) {
                vh.binding.seeMatches.setText(String.format(context.getString(R.string.see_all_matches_already_viewed), yetToViewMatches))
            } else if (viewedMatchesCount == 1) {
                vh.binding.seeMatches.setText(String.format(context.getString(R.string.see_all_one_matches_already_viewed), yetToViewMatches))
            } else {
                vh.binding.seeAllMatchesRl.setVisibility(View.GONE)
            }
        }

        /**
         * The listener is lateinit; without this check, binding before it is set would throw. When
         * unset, the rows show but do nothing on tap.
         */
        if (::mItemClickListener.isInitialized) {
            // All three targets report through onItemClick with the same position, so the listener
            // tells them apart by the clicked view.
            vh.binding.seeAllMatchesRl.setOnClickListener { view -> mItemClickListener.onItemClick(view, mRecyclerView, position) }
            vh.binding.preferenceToViewMoreRl.setOnClickListener { view -> mItemClickListener.onItemClick(view, mRecyclerView, position) }
            vh.binding.viewExtendedMatches.setOnClickListener { view -> mItemClickListener.onItemClick(view, mRecyclerView, position) }
        }
    }

    private fun bindFemaleSafety(vh: FemaleSafetyBanner, position: Int) {
        // mActivity must be set before this banner binds, or the non-null assertion throws.
        Constants.loadGlideImage(mActivity!!, AppState.getInstance().fms_listviewBanner, vh.binding.ivFemalesafety, -1, -1, 1)
        if (mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES) {
            // The "Served" event is sent on every bind, so a banner scrolled back into view is
            // counted again.
            AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.getResources().getString(R.string.app_name), "FamaleSafetySource", "WCSM-ViewedYou-Served")
        } else if (mApiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES) {
            AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.getResources().getString(R.string.app_name), "FamaleSafetySource", "WCSM-ShortlistedYou-Served")
        }
        vh.binding.ivFemalesafety.setOnClickListener {
            val intent = Intent(mActivity?.getApplicationContext(), ContactFilterNew::class.java)
            mActivity?.startActivity(intent)
            mActivity?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
            // Click events use the same category as the served events, told apart by the "-Click"
            // suffix.
            if (mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES) {
                AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.getResources().getString(R.string.app_name), "FamaleSafetySource", "WCSM-ViewedYou-Click")
            } else if (mApiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES) {
                AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.getResources().getString(R.string.app_name), "FamaleSafetySource", "WCSM-ShortlistedYou-Click")
            }
        }
    }
    private fun bindFooterValues(vh: VhMatchesFooter, position: Int) {
        // Online shows the loading spinner; offline swaps it for a tap-to-retry prompt on a grey
        // background.
        if (Config.getInstance().isNetworkAvailable(false)) {
            vh.binding.cnslLoader.setVisibility(View.VISIBLE)
            vh.binding.lvTxtLoading.setVisibility(View.VISIBLE)
            vh.binding.lvTxtTapToRetry.setVisibility(View.GONE)
            vh.binding.cnslFooterParent.setBackgroundColor(Color.TRANSPARENT)
            // A recycled footer may carry the retry handler from an offline bind; clearing it
            // stops a tap on the hidden text from firing.
            vh.binding.lvTxtTapToRetry.setOnClickListener(null)
        } else {
            vh.binding.cnslLoader.setVisibility(View.GONE)
            vh.binding.lvTxtLoading.setVisibility(View.GONE)
            vh.binding.lvTxtTapToRetry.setVisibility(View.VISIBLE)
            vh.binding.cnslFooterParent.setBackgroundColor(ContextCompat.getColor(mActivity!!.getApplicationContext(), R.color.light_grey_border))
            // Here the footer root, not the RecyclerView, is passed as the parent view.
            vh.binding.lvTxtTapToRetry.setOnClickListener { view -> mItemClickListener.onItemClick(view, vh.binding.root, position) }
        }
    }

    /**
     * View type ids returned to RecyclerView; each must stay distinct, since a repeated id would
     * reuse the wrong holder.
     */
    companion object {
        private val VIEW_TYPE_MATCHES = 1
        private val VIEW_TYPE_FOOTER = 2
        private val VIEW_TYPE_EMPTY = 3
        private val VIEW_TYPE_MATCH_OF_THE_DAY = 4
        private val VIEW_TYPE_DYNAMIC_PAYMENT_PROMO = 5
        private val VIEW_TYPE_EI_ACCEPT = 6
        private val VIEW_TYPE_EI_PENDING = 7
        private val VIEW_TYPE_THIRD_BANNER = 8
        private val VIEW_TYPE_PP_AWARENESS_CARD = 9
        private val VIEW_TYPE_WEDDING_PROMO_BANNER = 10
        private val VIEW_TYPE_PP_AWARENESS_BANNER = 11
        private val VIEW_TYPE_END_OF_MATCHES = 12
        private val VIEW_TYPE_TITLE = 13
        private val VIEW_TYPE_TITLE_CONTENT = 14
        private val VIEW_BANNER_FEMALE_SAFETY = 15
    }

}
