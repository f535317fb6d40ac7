/*
 * Binds a RecyclerView list of MatchesListDAO entries, where each entry's viewType picks its row:
 * match cards, a loading/retry footer, interest and payment promotions, wedding and awareness
 * banners, a star-rating card, end-of-matches links, titles and a female-safety banner.
 * onCreateViewHolder maps each type to a holder, and onBindViewHolder casts the holder back by the
 * same type, so both mappings must stay in step. Bind methods read much of their data from the
 * AppState singleton. Taps return to the host through mItemClickListener, mostly with
 * mRecyclerView and an adapter position. The adapter needs a non-null activity at construction,
 * then attachment and a listener before taps.
 */
package com.seldenor.view.matches

import RetrofitBase.ApiClient
import RetrofitBase.BmApiInterface
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.util.Executors
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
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
import com.seldenor.newviewprofile.PaymentPromoIntermediatePage
import com.seldenor.search.ViewUtil
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.view.contactfilters.ContactFilterNew
import com.seldenor.view.contactfilters.SwitchClickListener
import java.util.ArrayList
import java.util.Locale
import java.util.Random
import kotlin.jvm.internal.Ref
import parser.MemberSummary
import parser.PromoData
import storage.PreferenceStore
import webservice.ApiParamBuilder

/**
 * The matches list: match cards (tags, badge, photo, shortlist, interest/skip for free members, mail
 * for paid ones), the similar-profiles strip, footer/retry, end-of-matches, promotion rows and
 * banners; taps go to the host through MatchesItemClickListener.
 */
class MatchesAdapter(var mActivity: Activity?, matchesList: ArrayList<MatchesListDAO>, private var mApiRequestType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback {


    /*
     *   For (Banner)
     */
    inner class ViewHolderListBanner(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Holder shared by the third-banner and wedding-promo rows, which both inflate
         * payment_search_banner. setBanner and setWeddingPromoBanner each show a different subset
         * of these views, and every view is looked up once, here.
         */
        var paymt_one: LinearLayout = itemView.findViewById(R.id.paymnt1)
        var paymnt_newrenew: LinearLayout = itemView.findViewById(R.id.paymnt_newrenew)
        var linear_search_img_promo: LinearLayout = itemView.findViewById(R.id.linear_search_img_promo)
        /**
         * Both banner binds hide this view first.
         */
        var bajafinparent: RelativeLayout = itemView.findViewById(R.id.bajafinparent)
        var img_promo: ImageView = itemView.findViewById(R.id.img_promo)
        var search_img_promo: ImageView = itemView.findViewById(R.id.search_img_promo)
        var promo_txt: TextView = itemView.findViewById(R.id.promo_txt)
        var promo_btn: TextView = itemView.findViewById(R.id.promo_btn)
        var renew_note: TextView = itemView.findViewById(R.id.renew_note)
        var renew_txt2: TextView = itemView.findViewById(R.id.renew_txt2)
        var renew_txt1: TextView = itemView.findViewById(R.id.renew_txt1)
        /**
         * The whole banner's tap area. When a listener is set, both banner binds give it the same
         * onItemClick route as the promo image.
         */
        var pymt_search_banner: FrameLayout = itemView.findViewById(R.id.pymt_search_banner)
        var bajajPromoButton: TextView = itemView.findViewById(R.id.bajajPromoButton)
        var bajajPromoText  : TextView = itemView.findViewById(R.id.bajajPromoText)
    }

    /**
     * Holder for a promotion row with an image, text, two buttons and a close icon; its views are
     * looked up by id once, here.
     */
    inner class ViewHolderListPromo(itemView: View) : RecyclerView.ViewHolder(itemView){
        var img : ImageView = itemView.findViewById<View>(R.id.img) as ImageView
        var btn_update : TextView = itemView.findViewById<View>(R.id.btn_update) as TextView
        var btn_cancel : TextView = itemView.findViewById<View>(R.id.btn_upgrade) as TextView
        var promotext : TextView = itemView.findViewById<View>(R.id.promotext) as TextView
        var img_close : ImageView = itemView.findViewById<View>(R.id.img_close) as ImageView
    }


    /**
     * Host callbacks, set by setMatchesItemClickListener. Some paths check isInitialized first,
     * but others call it directly: footer retry, the row action handlers, the similar-profile
     * callbacks and the awareness banner. It must therefore be set before any such row can be
     * tapped.
     */
    private lateinit var mItemClickListener: MatchesItemClickListener

    /**
     * Set in onAttachedToRecyclerView. getItemViewType posts removals through it and most
     * callbacks pass it as the parent view, so neither may run before the adapter is attached.
     */
    private lateinit var mRecyclerView: RecyclerView

    /**
     * Count behind the end-of-matches link on lists that are not viewed-matches lists; set by
     * setViewedMatchesCount and read only when that row binds.
     */
    private var viewedMatchesCount: Int = 0

    /**
     * Count behind the end-of-matches link on viewed-matches lists; at 0 that link is hidden.
     */
    private var yetToViewMatchesCount: Int = 0

    /**
     * Set when setWeddingPromoBanner picks the retail banner instead of a wedding service.
     */
    private var retailPromoBanner_flag: Boolean = false

    /**
     * Set true on every wedding-banner bind and cleared again when the retail banner wins.
     */
    private var weddingPromoBanner_flag: Boolean = false

    /**
     * Latch that makes the wedding service be drawn at random once per adapter, so rebinding the
     * banner while scrolling keeps the same service.
     */
    private var promo_25: Boolean = false

    /**
     * Lower-case name of the chosen wedding service, or "retailbanner" when the retail image is
     * used.
     */
    private var promo_25slot: String? = null

    /**
     * Index into HomeScreen.weddingservicelist, drawn when promo_25 is first set and reused on
     * every later bind.
     */
    private var promo_25_rand: Int = 0

    /**
     * Read once in init from stored preferences with default 0. When it is 1, mail actions and
     * statuses use the message wording instead of the mail wording.
     */
    private var mail_to_message = 0

    /**
     * Copy of AppState.memberType, refreshed by the banner and interest-promo binds;
     * pendingBannerClick only acts when it holds "F".
     */
    private var membertype = ""

    /**
     * Index of the last tapped similar profile. bindMatchesValues scrolls a re-created strip back
     * to it, and an exception in that step resets it to 0.
     */
    private var similarActionIndex: Int = 0

    /**
     * Pixel value of _20sdp taken in init; used as the like label's start margin when the server
     * label is not shown.
     */
    private var likeTxtMargin: Int = 0

    /**
     * Wedding id of the service shown in the wedding banner.
     */
    private var source = 0


    /**
     * Holder for the female-safety banner image row.
     */
    inner class FemaleSafetyBanner(val binding: FemaleSafetyBannerLayoutBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Callbacks to the host. The position argument is usually an adapter position, but the
     * awareness card reports its 1–5 star rating there.
     */
    interface MatchesItemClickListener {
        /**
         * Every call here passes a promotion member's NAME as promo and its PHOTO as slot. In
         * place of a position it passes 1 for an accepted interest or 2 for a pending one.
         */
        fun acceptPromo(promo: String?, slot: String?, position: Int)

        /**
         * Used for match row taps, banners, footer retry, end-of-matches links and the awareness
         * rows. The parent is mRecyclerView or, for some taps, the row's root.
         */
        fun onItemClick(view: View, parent: View, position: Int)

        /**
         * Used for the action controls inside a match row, always with mRecyclerView as parent.
         */
        fun onListActionClick(view: View, parent: View, position: Int)

        /**
         * Forwarded from the similar-profiles strip after the tapped index has been remembered.
         */
        fun onSimilarProfileActionClick(view: View, parent: View, position: Int)

        fun onSimilarProfileClick(view: View, parent: View, position: Int)
    }


    /**
     * Holder for the end-of-matches row and its three links.
     */
    inner class VhEndOfMatches(val binding: RowAllMatchesViewBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Holder for the loading or tap-to-retry row at the bottom of the list.
     */
    class VhMatchesFooter(val binding: VhMatchesFooterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holder shared by ordinary match cards and the match-of-the-day card; the companion's click
     * forwarders take it.
     */
    class VhMatchesList(val binding: VhMatchesListBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Fills the end-of-matches row. It shows a title naming the list kind and an optional link,
     * with its count, to the other half of the list: the viewed matches or the not-yet-viewed
     * ones.
     */
    private fun bindEndOfMatchesValues(vh: VhEndOfMatches, position: Int) {
        var context: Context = vh.binding.root.getContext()

        /**
         * Shown first because a recycled holder may have had it hidden by an earlier bind.
         */
        vh.binding.seeAllMatchesRl.setVisibility(View.VISIBLE)

        // Match type label shown in the end-of-list texts
        var matchesType = ""
        /**
         * Request types without a branch here, such as viewed-by-you, leave matchesType empty, so
         * the format strings get an empty word.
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

        /**
         * Viewed lists say no more already-viewed matches remain; other lists say no more
         * yet-to-view matches remain.
         */
        if (ConstantsNew.isViewedMatchesApi(mApiRequestType)) {
            vh.binding.tvTitle.setText(String.format(context.getString(R.string.no_matches_already_viewed), matchesType))
        } else {
            vh.binding.tvTitle.setText(String.format(context.getString(R.string.no_matches_yet_viewed), matchesType))
        }

        /**
         * On a viewed list the link offers the yet-to-view matches; on any other list it offers
         * the viewed ones. Example: a premium list with viewedMatchesCount 3 formats "3 premium"
         * into the plural string, a count of 1 uses the singular string, and 0 hides the link.
         */
        if (ConstantsNew.isViewedMatchesApi(mApiRequestType)) {
            // The viewed-by-you list never shows the link.
            if (mApiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES) {
                vh.binding.seeAllMatchesRl.setVisibility(View.GONE)
            } else {
                var yetToViewMatches = yetToViewMatchesCount.toString() + " " + matchesType
                if (yetToViewMatchesCount > 1) {
                    vh.binding.seeMatches.setText(String.format(context.getString(R.string.see_all_yet_to_view_matches), yetToViewMatches))
                } else if (yetToViewMatchesCount == 1) {
                    vh.binding.seeMatches.setText(String.format(context.getString(R.string.see_all_one_yet_to_view_matches), yetToViewMatches))
                } else {
                    vh.binding.seeAllMatchesRl.setVisibility(View.GONE)
                }
            }
        } else {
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
         * All three links report the same position, so the host tells them apart by the clicked
         * view. Without a listener, no handlers are set here.
         */
        if (::mItemClickListener.isInitialized) {
            vh.binding.seeAllMatchesRl.setOnClickListener { view -> mItemClickListener.onItemClick(view, mRecyclerView, position) }
            vh.binding.preferenceToViewMoreRl.setOnClickListener { view -> mItemClickListener.onItemClick(view, mRecyclerView, position) }
            vh.binding.viewExtendedMatches.setOnClickListener { view -> mItemClickListener.onItemClick(view, mRecyclerView, position) }
        }
    }


    /**
     * Loads the female-safety image from AppState into the banner. For the viewed-you and
     * shortlisted-you lists it also sends a served event. This runs on each bind, so scrolling the
     * row back into view sends the event again.
     */
    private fun bindFemaleSafety(vh: FemaleSafetyBanner, position: Int) {
        Constants.loadGlideImage(mActivity!!, AppState.getInstance().fms_listviewBanner, vh.binding.ivFemalesafety, -1, -1, 1)
        if (mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES) {
            AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.getResources().getString(R.string.app_name), "FamaleSafetySource", "WCSM-ViewedYou-Served")
        } else if (mApiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES) {
            AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.getResources().getString(R.string.app_name), "FamaleSafetySource", "WCSM-ShortlistedYou-Served")
        }
        // The tap goes through Util.ActionClickListener with this adapter and 13.
        vh.binding.ivFemalesafety.setOnClickListener(Util.ActionClickListener(this, 13))
    }

    /**
     * Shows a loader while the network is up; otherwise it shows a tap-to-retry text on a grey
     * background. The retry tap reports onItemClick with the footer root as parent.
     */
    private fun bindFooterValues(vh: VhMatchesFooter, position: Int) {
        // Checked only at bind time; a footer already on screen does not switch by itself when
        // connectivity changes.
        if (Config.getInstance().isNetworkAvailable()) {
            vh.binding.cnslLoader.setVisibility(View.VISIBLE)
            vh.binding.lvTxtLoading.setVisibility(View.VISIBLE)
            vh.binding.lvTxtTapToRetry.setVisibility(View.GONE)
            vh.binding.cnslFooterParent.setBackgroundColor(Color.TRANSPARENT)
            // The retry listener is cleared so that a recycled footer bound while online keeps no
            // retry tap from an earlier offline bind.
            vh.binding.lvTxtTapToRetry.setOnClickListener(null)
        } else {
            vh.binding.cnslLoader.setVisibility(View.GONE)
            vh.binding.lvTxtLoading.setVisibility(View.GONE)
            vh.binding.lvTxtTapToRetry.setVisibility(View.VISIBLE)
            vh.binding.cnslFooterParent.setBackgroundColor(ContextCompat.getColor(mActivity!!.getApplicationContext(), R.color.light_grey_border))
            vh.binding.lvTxtTapToRetry.setOnClickListener { view -> mItemClickListener.onItemClick(view, vh.binding.root, position) }
        }
    }


    /**
     * View type ids stored in MatchesListDAO.viewType. VIEW_TYPE_EMPTY has no branch of its own in
     * onCreateViewHolder and falls to the empty-slot holder, as does any unknown id.
     */
    companion object {
        val VIEW_TYPE_MATCHES = 1
        val VIEW_TYPE_FOOTER = 2
        val VIEW_TYPE_EMPTY = 3
        val VIEW_TYPE_MATCH_OF_THE_DAY = 4
        val VIEW_TYPE_DYNAMIC_PAYMENT_PROMO = 5
        val VIEW_TYPE_EI_ACCEPT = 6
        val VIEW_TYPE_EI_PENDING = 7
        val VIEW_TYPE_THIRD_BANNER = 8
        val VIEW_TYPE_PP_AWARENESS_CARD = 9
        val VIEW_TYPE_WEDDING_PROMO_BANNER = 10
        val VIEW_TYPE_PP_AWARENESS_BANNER = 11
        val VIEW_TYPE_END_OF_MATCHES = 12
        val VIEW_TYPE_TITLE = 13
        val VIEW_TYPE_TITLE_CONTENT = 14
        val VIEW_BANNER_FEMALE_SAFETY = 15

        // The forms the lambda classes (Matches*Listener, MatchesClickListener, SwitchClickListener,
        // navigation.ui.c) and the routers of other screens call, each handing on to its body.
        @JvmStatic fun onMessagePromoClick(list: VhMatchesList, adapter: MatchesAdapter, view: View) = adapter.onMessagePromoClick(list)
        @JvmStatic fun onCallPromoClick(list: VhMatchesList, adapter: MatchesAdapter, view: View) = adapter.onCallPromoClick(list)
        @JvmStatic fun onMenuActionClick(list: VhMatchesList, adapter: MatchesAdapter, view: View) = adapter.onMenuActionClick(list, view)
        @JvmStatic fun onMatchesListActionClick(list: VhMatchesList, adapter: MatchesAdapter, view: View) = adapter.onRowActionClick(list, view)
        @JvmStatic fun onMatchesListItemClick(list: VhMatchesList, adapter: MatchesAdapter, view: View) = adapter.onListItemActionClick(list, view)
        @JvmStatic fun onMatchesRootClick(list: VhMatchesList, adapter: MatchesAdapter, view: View) = adapter.onMatchesRootClick(list, view)
        @JvmStatic fun onInfoActionClick(list: VhMatchesList, adapter: MatchesAdapter, view: View) = adapter.onInfoActionClick(list, view)
        @JvmStatic fun onChatActionClick(list: VhMatchesList, adapter: MatchesAdapter, view: View) = adapter.onChatActionClick(list, view)
        @JvmStatic fun bindMatchesClick(list: VhMatchesList, adapter: MatchesAdapter, view: View) = adapter.onCardViewClick(list, view)
        @JvmStatic fun onFavActionClick(list: VhMatchesList, adapter: MatchesAdapter, view: View) = adapter.onFavActionClick(list, view)
        @JvmStatic fun onCardItemClick(list: VhMatchesList, adapter: MatchesAdapter, view: View) = adapter.onCardItemClick(list, view)
        /**
         * The holder is cast to VhPPAwareness, so only the awareness banner row may be passed.
         */
        @JvmStatic fun onHolderClick(holder: RecyclerView.ViewHolder, adapter: MatchesAdapter, view: View) = adapter.onPPAwarenessClick(holder, view)

        /** A tap on a banner row: the host hears it with the banner's position. */
        @JvmStatic fun paymentSearchBannerClick(adapter: MatchesAdapter, banner: RecyclerView.ViewHolder, view: View) {
            // The position is read from the holder at tap time, not at bind time.
            if (adapter::mItemClickListener.isInitialized) adapter.mItemClickListener.onItemClick(view, adapter.mRecyclerView, banner.adapterPosition)
        }
        @JvmStatic fun searchImagePromoClick(adapter: MatchesAdapter, banner: RecyclerView.ViewHolder, view: View) = paymentSearchBannerClick(adapter, banner, view)
        @JvmStatic fun setBannerClick(adapter: MatchesAdapter, banner: ViewHolderListBanner, view: View) = paymentSearchBannerClick(adapter, banner, view)
        @JvmStatic fun setWeddingPromoBannerClick(adapter: MatchesAdapter, banner: ViewHolderListBanner, view: View) = paymentSearchBannerClick(adapter, banner, view)
        @JvmStatic fun onWeddingPromoBannerClick(adapter: MatchesAdapter, banner: ViewHolderListBanner, view: View) = paymentSearchBannerClick(adapter, banner, view)
        @JvmStatic fun onBannerClick(adapter: MatchesAdapter, banner: ViewHolderListBanner, view: View) = paymentSearchBannerClick(adapter, banner, view)
        /**
         * Reaches the host only when the adapter's stored membertype is "F".
         */
        @JvmStatic fun onPendingPromoBannerClick(adapter: MatchesAdapter, pendingPromoCount: Ref.IntRef, view: View) = adapter.pendingBannerClick(adapter, pendingPromoCount, view)

        /** The accepted/pending interest promotions: the host hears the promotion's member (1 accepted, 2 pending). */
        @JvmStatic fun setPaymentPromoBannerClick(adapter: MatchesAdapter, profile: MemberSummary, position: Int, view: View) {
            if (adapter::mItemClickListener.isInitialized) adapter.mItemClickListener.acceptPromo(profile.NAME, profile.PHOTO, 1)
        }
        @JvmStatic fun onPaymentPromoBannerClick(adapter: MatchesAdapter, profile: MemberSummary, position: Int, view: View) {
            if (adapter::mItemClickListener.isInitialized) adapter.mItemClickListener.acceptPromo(profile.NAME, profile.PHOTO, 2)
        }
        @JvmStatic fun onPaymentPromoBannerClick2(adapter: MatchesAdapter, profile: MemberSummary, position: Int, view: View) =
            onPaymentPromoBannerClick(adapter, profile, position, view)

        /** The female-safety banner: the contact filter settings. */
        @JvmStatic fun onFemaleSafetyClick(adapter: MatchesAdapter, view: View?) = with(adapter) {
            // Opens the contact filter settings with a slide transition. The analytics events
            // below mirror the served events sent at bind.
            val intent = Intent(mActivity?.getApplicationContext(), ContactFilterNew::class.java)
            mActivity?.startActivity(intent)
            mActivity?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
            if (mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES) {
                AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.getResources().getString(R.string.app_name), "FamaleSafetySource", "WCSM-ViewedYou-Click")
            } else if (mApiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES) {
                AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.getResources().getString(R.string.app_name), "FamaleSafetySource", "WCSM-ShortlistedYou-Click")
            }
        }

        /** The end-of-matches row's links (see all, preferences, extended matches). */
        @JvmStatic fun onEndOfMatchesClick(adapter: MatchesAdapter, position: Int, view: View) {
            if (adapter::mItemClickListener.isInitialized) adapter.mItemClickListener.onItemClick(view, adapter.mRecyclerView, position)
        }
        @JvmStatic fun onEndOfMatchesPromoClick(adapter: MatchesAdapter, position: Int, view: View) = onEndOfMatchesClick(adapter, position, view)
        @JvmStatic fun bindEndOfMatchesClick(adapter: MatchesAdapter, position: Int, view: View) = onEndOfMatchesClick(adapter, position, view)
    }


    /**
     * Holds the constructor's list object itself, so changes made here or by the caller affect
     * both, and any outside change must be followed by a notify call. Positions from RecyclerView
     * index into it.
     */
    lateinit var mMatchesList:         ArrayList<MatchesListDAO>

    /**
     * Created in init from mActivity; it fills the member photo, blur, photo-request and reload
     * views of each card.
     */
    private lateinit var mViewUtil               : ViewUtil


    // Fills every view of a match row from its profile.
    private fun bindMatchesValues (lv:VhMatchesList, pos: Int, viewType: Int) {
        // Not null-checked here; onBindViewHolder checks for a profile only on match-of-the-day
        // entries.
        val profileList = mMatchesList[pos].profile
        // A match-of-the-day card shows its own container and bottom line and drops the divider.
        if (viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
            lv.binding.lvMODContainer.visibility    = View.VISIBLE
            lv.binding.modBottomLine.visibility     = View.VISIBLE
            lv.binding.matchDivider.visibility      = View.GONE
        } else {
            lv.binding.lvMODContainer.visibility            = View.GONE
            lv.binding.modBottomLine.visibility             = View.GONE
            // The divider is also dropped when the next entry is a match-of-the-day card, which
            // draws its own line. Example: a card at position 4, with entry 5 of that type, has no
            // divider. The size check keeps the last row from reading past the end of the list.
            if (mMatchesList.size>pos+1 && mMatchesList[pos+1].viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
                lv.binding.matchDivider.visibility              = View.GONE
            }else {
                lv.binding.matchDivider.visibility              = View.VISIBLE
            }
        }

        lv.binding.lvTxtProfName.text           =    profileList.NAME
        // The activity text is hidden when null or empty, so stale text from a recycled holder
        // does not stay on screen.
        if(profileList.ACTIVITYDATE!=null && profileList.ACTIVITYDATE != "") {
            lv.binding.lvTxtTimeStamp.visibility    = View.VISIBLE
            lv.binding.lvTxtTimeStamp.text          = profileList.ACTIVITYDATE
        } else {
            lv.binding.lvTxtTimeStamp.visibility    = View.GONE
        }

        // The details line comes from ConstantsNew.searchBasicView as HTML and is rendered with
        // Constants.fromAppHtml.
        lv.binding.lvTxtProfDetails.text        = Constants.fromAppHtml(ConstantsNew.searchBasicView(profileList, mActivity))

        // Badge rules: null, blank or "0" hides the tag; exactly "1" shows the single-verified
        // icon; any other value, such as "3", shows the multiple-verified icon.
        if (profileList.ADDEDBADGECOUNT != null) {
            if ((profileList.ADDEDBADGECOUNT?.trim() != "") && (profileList.ADDEDBADGECOUNT != "0")) {
                lv.binding.lvTxtVerifyTag.visibility    = View.VISIBLE
                if(profileList.ADDEDBADGECOUNT == "1") {
                    lv.binding.lvTxtVerifyTag.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_verified,
                            0, 0, 0)
                }
                else {
                    lv.binding.lvTxtVerifyTag.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_muliple_verified,
                            0, 0, 0)
                }
            } else {
                lv.binding.lvTxtVerifyTag.visibility = View.GONE
            }
        } else {
            lv.binding.lvTxtVerifyTag.visibility = View.GONE
        }

        //profile card highlight
        if (profileList.PROFILEHIGHLIGHTTYPE == 1) {
            lv.binding.root.setBackgroundResource(R.drawable.lv_profile_highlight_bg)
        } else {
            lv.binding.root.setBackgroundResource(0)
        }

        // All tags start hidden. Below, either the horoscope pair or at most one of
        // premium/assisted, mutual and recently joined is shown.
        lv.binding.lvTxtPremiumTag.visibility       = View.GONE
        lv.binding.lvTxtMutualTag.visibility        = View.GONE
        lv.binding.lvTxtRecentJoinedTag.visibility  = View.GONE
        lv.binding.lvTxtHoroPercent.visibility      = View.GONE
        lv.binding.lvTxtHoroTag.visibility          = View.GONE

        // Set once a tag is shown, so lower-priority tags stay hidden.
        var memberTagDisplay: Boolean = false


        // Horoscope lists with a non-zero, non-blank HOROPERCENT show it with a percent sign ("82"
        // gives "82%") and skip the other tags. Every other case falls through to the member tags.
        if (mApiRequestType ==  RequestTypeNew.NODE_HORO_MATCHES && (profileList.HOROPERCENT != null && (profileList.HOROPERCENT != "0" && profileList.HOROPERCENT?.trim()?.isNotEmpty()!!))) {

            lv.binding.lvTxtHoroPercent.visibility      = View.VISIBLE
            lv.binding.lvTxtHoroTag.visibility          = View.VISIBLE
            lv.binding.lvTxtHoroPercent.text            = profileList.HOROPERCENT +"%"

        } else {
            // Mutual lists never show the premium or assisted tag, but the mutual tag below can
            // still appear.
            if((mApiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES) || (mApiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES)){
                lv.binding.lvTxtPremiumTag.visibility = View.GONE
            } else if (profileList.HIGHLIGHTTYPE != null && ((profileList.HIGHLIGHTTYPE.equals("CPM", true))
                    || (profileList.HIGHLIGHTTYPE?.let { it.equals("C", true) } == true)
                    || (profileList.HIGHLIGHTTYPE?.let { it.equals("CS", true) } == true)
                    || (profileList.HIGHLIGHTTYPE?.let { it.equals("CP", true) } == true)
                    || (profileList.HIGHLIGHTTYPE?.let { it.equals("CA", true) } == true))) {
                lv.binding.lvTxtPremiumTag.visibility    = View.VISIBLE
                if (profileList.NRITAG==1){
                    lv.binding.lvTxtPremiumTag.text             = mActivity!!.getString(R.string.prem_mem_nri)
                } else {
                    lv.binding.lvTxtPremiumTag.text             = mActivity!!.getString(R.string.prem_mem)
                }
                memberTagDisplay                        = true

            } else if (profileList.HIGHLIGHTTYPE != null && (profileList.HIGHLIGHTTYPE.equals("AM", true))) {
                lv.binding.lvTxtPremiumTag.visibility    = View.VISIBLE
                if (profileList.NRITAG==1){
                    lv.binding.lvTxtPremiumTag.text             = mActivity!!.getString(R.string.assisted_mem_nri)
                } else {
                    lv.binding.lvTxtPremiumTag.text             = mActivity!!.getString(R.string.assisted_mem)
                }
                memberTagDisplay                        = true
            } else {
                lv.binding.lvTxtPremiumTag.visibility            = View.GONE
            }

            // Priority runs premium or assisted, then mutual, then recently joined. Example:
            // MUTUAL "Y" and RECENTLYJOINED "1" with no highlight shows only the mutual tag.
            if (!memberTagDisplay && (profileList.MUTUAL != null && profileList.MUTUAL.equals("Y", true))) {
                lv.binding.lvTxtMutualTag.visibility     = View.VISIBLE
                memberTagDisplay                        = true
            } else {
                lv.binding.lvTxtMutualTag.visibility            = View.GONE
            }

            if (!memberTagDisplay && (profileList.RECENTLYJOINED != null && profileList.RECENTLYJOINED == "1")) {
                lv.binding.lvTxtRecentJoinedTag.visibility    = View.VISIBLE
            } else {
                lv.binding.lvTxtRecentJoinedTag.visibility    = View.GONE
            }
        }

        //Profile image
        mViewUtil.setMemberPhoto(profileList,lv.binding.lvImgProfPic,lv.binding.lvTxtBlur,lv.binding.lvTxtRequestPhoto,lv.binding.lvImgReload)

        // Request states 1 and 3 show the sent text. Other states ask the viewer to request a
        // photo, using "Her" for a male member and "Him" otherwise.
        if (profileList.PHOTOREQUESTSENT == 1|| profileList.PHOTOREQUESTSENT == 3) {
            lv.binding.lvTxtRequestPhoto.text = mActivity!!.resources.getString(R.string.sent_request_vp)
        } else {
            val string = if (AppState.getInstance().memberGender.equals("M", true)) "Her" else "Him"
            lv.binding.lvTxtRequestPhoto.text = String.format(mActivity!!.resources.getString(R.string.lv_request_to_add_photo), string)
        }

        // The count string is shown as given when it is not blank.
        if (profileList.PHOTOCOUNT != null && profileList.PHOTOCOUNT!!.trim() != "") {
            lv.binding.lvTxtPhotoCount.visibility = View.VISIBLE
            lv.binding.lvTxtPhotoCount.text = profileList.PHOTOCOUNT
        } else {
            lv.binding.lvTxtPhotoCount.visibility = View.GONE
        }

        // SRC_IN replaces the icon's color with the tint: green when ONLINESTATUS is "Y", the
        // offline color otherwise.
        if (profileList.ONLINESTATUS != null && profileList.ONLINESTATUS.equals("Y", true)) {
            lv.binding.lvImgChat.setColorFilter(ContextCompat.getColor(mActivity!!, R.color.bm_green), android.graphics.PorterDuff.Mode.SRC_IN)
        } else {
            lv.binding.lvImgChat.setColorFilter(ContextCompat.getColor(mActivity!!, R.color.chat_offline),android.graphics.PorterDuff.Mode.SRC_IN)
        }

        // Kotlin's nullable equals returns false for a null PROFILESHORTLISTED, so a missing value
        // shows the plain shortlist icon and text.
        if(profileList.PROFILESHORTLISTED.equals("Y", true)) {
            lv.binding.lvTxtShortlist.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.lv_shortlisted, 0, 0, 0)
            lv.binding.lvTxtShortlist.text = mActivity!!.getString(R.string.srch_basic_shortlisted)
        } else {
            lv.binding.lvTxtShortlist.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.lv_shortlist, 0, 0, 0)
            lv.binding.lvTxtShortlist.text = mActivity!!.getString(R.string.srch_basic_shortlist)
        }

        // Every action view is hidden and its listener cleared before the status branch below,
        // because a recycled holder may carry another profile's controls and callbacks. The branch
        // then re-enables one set.
        lv.binding.lvTxtAction.visibility                = View.GONE
        lv.binding.lvTxtActionCompleted.visibility       = View.GONE
        lv.binding.cnslActionCompleted.visibility       = View.GONE
        lv.binding.lvTxtLike.visibility         = View.GONE
        lv.binding.llAction.visibility          = View.GONE
        lv.binding.lvImgSendEI.visibility       = View.GONE
        lv.binding.lvImgSkip.visibility         = View.GONE
        lv.binding.lvImgPaidSkip.visibility     = View.GONE

        lv.binding.lvImgSendEI.setOnClickListener(null)
        lv.binding.lvImgSkip.setOnClickListener(null)
        lv.binding.lvImgPaidSkip.setOnClickListener(null)
        lv.binding.lvImgMsgPromo.setOnClickListener(null)
        lv.binding.lvImgCallPromo.setOnClickListener(null)

        // CHATENABLEFLAG 0 hides the chat icon and its divider. It also gives the shortlist text a
        // _17sdp start padding and _5sdp on the other sides. Any other value shows the icon and
        // divider.
        if(profileList.CHATENABLEFLAG == 0) {
            lv.binding.lvImgChat.visibility = View.GONE
            lv.binding.chatDivider.visibility = View.GONE
            if (mActivity != null) {
                val leftPadding = mActivity!!.applicationContext.resources.getDimension(R.dimen._17sdp).toInt()
                val otherPadding = mActivity!!.applicationContext.resources.getDimension(R.dimen._5sdp).toInt()
                lv.binding.lvTxtShortlist.setPadding(leftPadding, otherPadding, otherPadding, otherPadding)
            }
        } else {
            lv.binding.lvImgChat.visibility = View.VISIBLE
            lv.binding.chatDivider.visibility = View.VISIBLE
        }

        when {
            // The first matching case wins, so the interest and mail states 2, 3, 5 and 6 are
            // shown whatever the member type.
            profileList.EIPMDET == 2 -> {
                // Interest sent: with EIEXPFLAG 1, the completed panel shows, with the message and
                // call promos wired to listeners; otherwise only the interest-sent text shows.
                if(profileList.EIEXPFLAG == 1) {
                    lv.binding.cnslActionCompleted.visibility           = View.VISIBLE
                    lv.binding.lvImgMsgPromo.setOnClickListener(MatchesItemClickListener(this,lv))
                    lv.binding.lvImgCallPromo.setOnClickListener(MatchesListActionClickListener(this,lv))
                } else {
                    lv.binding.lvTxtActionCompleted.visibility          = View.VISIBLE
                    lv.binding.lvTxtActionCompleted.text                = mActivity?.getString(R.string.lv_interest_sent)
                }
            }
            // Interest received: a status text only, with no actions.
            profileList.EIPMDET == 3 -> {
                lv.binding.lvTxtActionCompleted.visibility           = View.VISIBLE
                lv.binding.lvTxtActionCompleted.text                 = mActivity?.getString(R.string.lv_interest_received)
            }
            // Mail sent, worded as a message when mail_to_message is 1.
            profileList.EIPMDET == 5 -> {
                lv.binding.lvTxtActionCompleted.visibility           = View.VISIBLE
                if (mail_to_message == 1) {
                    lv.binding.lvTxtActionCompleted.text                = mActivity?.getString(R.string.mail_to_message_text_sent)
                } else {
                    lv.binding.lvTxtActionCompleted.text                = mActivity?.getString(R.string.srch_basic_mail_sent)
                }

            }
            // Mail received, worded as a message when mail_to_message is 1.
            profileList.EIPMDET == 6 -> {
                lv.binding.lvTxtActionCompleted.visibility           = View.VISIBLE

                if (mail_to_message == 1) {
                    lv.binding.lvTxtActionCompleted.text                = mActivity?.getString(R.string.lv_msg_received)
                } else {
                    lv.binding.lvTxtActionCompleted.text                = mActivity?.getString(R.string.lv_mail_received)
                }
            }
            // Reached for state 1, or for any free member ("F") not caught above. A free member
            // with state 4 therefore lands here, not in the paid branch.
            profileList.EIPMDET == 1 || AppState.getInstance().memberType.equals("F", true) -> {
                // The stored LISTVIEWFLAG (default 0) is read on every bind. Only the value 1, for
                // a member who is not "P", shows the like text and the interest button; otherwise
                // this branch leaves the action area empty.
                var memberCompanyId = (Util.SharedHelpers.getStoredValue(0, "LISTVIEWFLAG", "null cannot be cast to non-null type kotlin.Int") as Int)
                if(memberCompanyId == 1 && !AppState.getInstance().memberType.equals("P", true)){
                    lv.binding.lvTxtLike.visibility = View.VISIBLE
                    lv.binding.lvImgSendEI.visibility = View.VISIBLE

                    // Skip is hidden on viewed lists and the viewed-me list, and also while the
                    // global Constants.CurrentReqType is 1301.
                    if (ConstantsNew.isViewedMatchesApi(mApiRequestType) || mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES || Constants.CurrentReqType == 1301 ) {
                        lv.binding.lvImgSkip.visibility = View.GONE
                    } else {
                        lv.binding.lvImgSkip.visibility = View.VISIBLE
                    }

                    // A non-blank LIKELABEL is shown only when EIEXPFLAG is 1, and then with no
                    // start margin. Otherwise the gendered like text is used, with likeTxtMargin
                    // applied when a label exists.
                    if (profileList.LIKELABEL != null && profileList.LIKELABEL!!.trim() != "") {
                        if (profileList.EIEXPFLAG == 1) {
                            lv.binding.lvTxtLike.text = profileList.LIKELABEL
                            // Assigning the params back makes the view request a new layout with
                            // the changed margin.
                            lv.binding.lvTxtLike.layoutParams.let {
                                (it as ConstraintLayout.LayoutParams).marginStart = 0
                                lv.binding.lvTxtLike.layoutParams = it

                            }

                        } else {

                            if (AppState.getInstance().memberGender.equals("M", true)) {
                                lv.binding.lvTxtLike.text = mActivity!!.resources.getString(R.string.like_her)
                            } else {
                                lv.binding.lvTxtLike.text = mActivity!!.resources.getString(R.string.like_him)
                            }
                            lv.binding.lvTxtLike.layoutParams.let { (it as ConstraintLayout.LayoutParams).marginStart = likeTxtMargin
                                lv.binding.lvTxtLike.layoutParams = it
                            }
                        }
                    } else {
                        if (AppState.getInstance().memberGender.equals("M", true)) {
                            lv.binding.lvTxtLike.text = mActivity!!.resources.getString(R.string.like_her)
                        } else {
                            lv.binding.lvTxtLike.text = mActivity!!.resources.getString(R.string.like_him)
                        }

                    }

                    // Interest taps go to SwitchClickListener with 2, and skip taps to
                    // MatchesBannerClickListener; each is given this row.
                    lv.binding.lvImgSendEI.setOnClickListener(SwitchClickListener(2,lv,this))
                    lv.binding.lvImgSkip.setOnClickListener(MatchesBannerClickListener(lv,this))
                }
            }
            // Reached for state 4, or for a paid ("P") member not caught above. It shows the mail
            // action with the paid skip icon.
            profileList.EIPMDET == 4 || AppState.getInstance().memberType.equals("P", true) ->  {
                lv.binding.llAction.visibility = View.VISIBLE
                lv.binding.lvTxtAction.visibility = View.VISIBLE

                // Skip follows the same hiding rule as in the free branch.
                if (ConstantsNew.isViewedMatchesApi(mApiRequestType) || mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES || Constants.CurrentReqType == 1301 ) {
                    lv.binding.lvImgPaidSkip.visibility =View.GONE
                } else {
                    lv.binding.lvImgPaidSkip.visibility =View.VISIBLE
                }

                if (mail_to_message == 1) {
                    lv.binding.lvTxtAction.setText(R.string.mail_to_message_text)
                } else {
                    lv.binding.lvTxtAction.setText(R.string.srch_basic_mail)
                }

                // The action text, its icon and the paid skip each get their own listener class
                // bound to this row.
                lv.binding.lvTxtAction.setOnClickListener(MatchesSimilarClickListener(lv,this))
                lv.binding.ivActionIcon.setOnClickListener(MatchesMultiClickListener(lv, this, 1))
                lv.binding.lvImgPaidSkip.setOnClickListener(androidx.navigation.ui.c(2,lv,this))
            }
        }

        // Photo taps go to the row listener class built with this row.
        lv.binding.lvImgProfPic.setOnClickListener(MatchesItemClickListener(lv,this))

        // The strip is rebuilt on every bind, with a new horizontal LinearLayoutManager and a new
        // SimilarProfilesAdapter that has this adapter as callback. Strip taps therefore return
        // through onSimilarProfileActionClick and onSimilarProfileClick.
        if (mMatchesList[pos].showSimilarProfile) {
            lv.binding.cnslSimilarView.visibility       = View.VISIBLE
            lv.binding.rvSimilarProfiles.visibility        = View.VISIBLE
            lv.binding.tvSimilarTitle.visibility         = View.VISIBLE
            lv.binding.tvSimilarTitle.text = mActivity?.resources?.getString(R.string.lv_profiles_similar, profileList.NAME)
            val llm = LinearLayoutManager(mActivity?.applicationContext, LinearLayoutManager.HORIZONTAL, false)
            lv.binding.rvSimilarProfiles.layoutManager = llm
            val adapter = SimilarProfilesAdapter(lv.binding.root.context,profileList.EIEXPFLAG)
            adapter.setSimilarProfileCallback(this)
            lv.binding.rvSimilarProfiles.adapter = adapter
            try {
                // The strip scrolls back to the last tapped similar profile only when that index
                // is above 0 and within AppState.POST_EI_SUGGESTIONS_LIST. The progress bar shows
                // while that list is empty.
                if (similarActionIndex > 0 && AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size > similarActionIndex) {
                    lv.binding.rvSimilarProfiles.scrollToPosition(similarActionIndex)
                }
                if(AppState.getInstance().POST_EI_SUGGESTIONS_LIST==null || AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size == 0) {
                    lv.binding.pbSimilarProfiles.visibility     = View.VISIBLE
                } else {
                    lv.binding.pbSimilarProfiles.visibility  = View.GONE
                }
            } catch (e: Exception) {
                // Any exception while reading the suggestions list resets the remembered index, so
                // the next bind starts the strip at its beginning.
                similarActionIndex = 0
                e.printStackTrace()
            }
        } else {
            lv.binding.cnslSimilarView.visibility       = View.GONE
            lv.binding.rvSimilarProfiles.visibility        = View.GONE
            lv.binding.tvSimilarTitle.visibility         = View.GONE
        }
        // Chat and details taps share MatchesListClickListener, with 1 and 0 respectively;
        // shortlist taps use the row action listener.
        lv.binding.lvImgChat.setOnClickListener(MatchesListClickListener(lv,this,1))
        lv.binding.lvTxtShortlist.setOnClickListener(MatchesListActionClickListener(lv,this))
        lv.binding.cnslProfileDetails.setOnClickListener(MatchesListClickListener(lv,this,0))
    }

    /**
     * Shows the entry's headerContent. onBindViewHolder passes the holder's adapterPosition, which
     * equals the bound position at bind time.
     */
    private fun bindTitleContentValues(mMatchesHolder: VhMatchesTitleContent, position: Int) {
        mMatchesHolder.binding.tvContent.text = mMatchesList[position].headerContent
    }

    /**
     * Awareness banner taps are dropped once the holder has no position (-1), for example after
     * its entry was removed.
     */
    private fun onPPAwarenessClick(holder: RecyclerView.ViewHolder, view: View?) {
        val mPPHolder = holder as VhPPAwareness
        if(mPPHolder.adapterPosition > -1)
            mItemClickListener.onItemClick(view!! , mRecyclerView , mPPHolder.adapterPosition)
    }

    /**
     * Disables all five stars, so a bound card accepts only one rating. Rebinding sets new
     * listeners but does not re-enable the stars.
     */
    private fun disableClick(myViewHolderPPAwareness: ViewHolderPPAwarenessCard) {
        myViewHolderPPAwareness.star1.isEnabled=false
        myViewHolderPPAwareness.star2.isEnabled=false
        myViewHolderPPAwareness.star3.isEnabled=false
        myViewHolderPPAwareness.star4.isEnabled=false
        myViewHolderPPAwareness.star5.isEnabled=false
    }

    /**
     * Colors the first pos stars yellow and the rest grey, then tells the host. Example: pos 3
     * tints stars 1–3 yellow and stars 4–5 star_gray.
     */
    private fun enableStar(
        myViewHolderPPAwareness: ViewHolderPPAwarenessCard,
        pos: Int,
        activity: Activity,
        view: View
    ) {
        when (pos) {
            1 -> {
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


        // The host hears the rating 600 ms after the tint, so the colored stars are on screen
        // first. The position argument is the star count 1–5, not an adapter position, and the
        // parent is mRecyclerView.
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
     * Holder for a title-content row that shows headerContent.
     */
    inner class VhMatchesTitleContent(val binding : VhMatchesTitleContentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the awareness banner image row.
     */
    inner class VhPPAwareness(val binding: VhPpawarenessBannerBinding): RecyclerView.ViewHolder(binding.root)


    // Click handlers for the views of a matches list row
    private fun onMessagePromoClick(mMatchesHolder: VhMatchesList) {
        /**
         * Reports the message promo icon as the clicked view. Unlike the handlers below, it passes
         * the position without checking for -1.
         */
        mItemClickListener.onItemClick(
            mMatchesHolder.binding.lvImgMsgPromo,
            mRecyclerView,
            mMatchesHolder.adapterPosition
        )
    }


    /**
     * Same as the message promo handler, for the call promo icon.
     */
    private fun onCallPromoClick(mMatchesHolder: VhMatchesList) {
        mItemClickListener.onItemClick(
            mMatchesHolder.binding.lvImgCallPromo,
            mRecyclerView,
            mMatchesHolder.adapterPosition
        )
    }


    /**
     * The action handlers below differ only in name. Each drops taps without a position and
     * reports onListActionClick with mRecyclerView as parent, so the host tells them apart by the
     * view.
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
     * These three handlers report onItemClick with the row's root as parent instead of
     * mRecyclerView.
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


    /**
     * Fills the third banner from AppState. Later steps can override earlier ones, so order
     * matters: first the promo image, then the type-2 assisted panel, then the renew, expiry and
     * renewal-content overrides.
     */
    private fun setBanner(h: ViewHolderListBanner, pos: Int) {
        (h).bajafinparent!!.visibility = View.GONE
        // GAVariables.EVENT_PRE_ACTION records grid or list mode for analytics events sent
        // elsewhere.
        if(AppState.getInstance().ViewType){
            GAVariables.EVENT_PRE_ACTION="Matches-Grid"
        }else{
            GAVariables.EVENT_PRE_ACTION="Matches-List"
        }
        membertype = AppState.getInstance().memberType
        // A non-empty promo image hides the image container first; the next step may show it
        // again.
        if(!AppState.getInstance().paymentmatchespromo.equals("",true)){
            h.linear_search_img_promo!!.visibility=View.GONE
        }
        // For promo types other than 2 with a non-empty image, every rand value ends in the same
        // load into search_img_promo.
        if(AppState.getInstance().PAYMENTPROMOTYPE !=2 && !AppState.getInstance().paymentmatchespromo.equals("",true)) {
            when {
                AppState.getInstance().rand == 1 -> {
                    h.linear_search_img_promo!!.visibility=View.VISIBLE
                    Constants.loadGlideImage(mActivity!!, AppState.getInstance().paymentmatchespromo, h.search_img_promo!!, -1, -1, 1);
                }
                AppState.getInstance().rand == 2 -> {
                    if(!AppState.getInstance().paymentmatchespromo.equals("",true)) {
                        h.linear_search_img_promo!!.visibility=View.VISIBLE
                        Constants.loadGlideImage(mActivity!!, AppState.getInstance().paymentmatchespromo, h.search_img_promo!!, -1, -1, 1);
                    }
                }
                AppState.getInstance().rand == 3 -> {
                    if(!AppState.getInstance().paymentmatchespromo.equals("",true)) {
                        h.linear_search_img_promo!!.visibility=View.VISIBLE
                        Constants.loadGlideImage(mActivity!!, AppState.getInstance().paymentmatchespromo, h.search_img_promo!!, -1, -1, 1);
                    }
                }
                else -> {
                    if(!AppState.getInstance().paymentmatchespromo.equals("",true)) {
                        h.linear_search_img_promo!!.visibility=View.VISIBLE
                        Constants.loadGlideImage(mActivity!!, AppState.getInstance().paymentmatchespromo, h.search_img_promo!!, -1, -1, 1);
                    }
                }
            }
        }else if (AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype == "M") {
            (h).paymt_one!!.visibility = View.VISIBLE
            // Type 2 for member type "M": the assisted promo with the male image and styled text
            // and button.
            h.paymt_one!!.setBackgroundColor(mActivity?.let {
                ContextCompat.getColor(it,
                        R.color.assistedpromo
                )
            }!!)
            (h).promo_txt!!.text = mActivity?.resources?.getString(R.string.assisted_matrimomy)
            h.promo_btn!!.text = mActivity?.resources?.getString(R.string.get_it_now)
            h.promo_txt!!.setTextColor(mActivity?.let {
                ContextCompat.getColor(it, R.color.mat_font_title)
            }!!)
            h.promo_txt!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.resources.getDimension(R.dimen._14sp))
            h.promo_btn!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.resources.getDimension(R.dimen._13sp))
            h.promo_btn!!.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
            h.promo_btn!!.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            (h).img_promo!!.setImageResource(R.drawable.male)
        } else if (AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype == "F") {
            (h).paymt_one!!.visibility = View.VISIBLE
            // Type 2 for member type "F": the same styling, with the other text and the female
            // image.
            h.paymt_one!!.setBackgroundColor(mActivity?.let {
                ContextCompat.getColor(it,
                        R.color.assistedpromo
                )
            }!!)
            (h).promo_txt!!.text = mActivity!!.resources.getString(R.string.get_assisted_service)
            h.promo_btn!!.text = mActivity!!.resources.getString(R.string.get_it_now)
            h.promo_txt!!.setTextColor(mActivity?.let {
                ContextCompat.getColor(it, R.color.mat_font_title)
            }!!)
            h.promo_txt!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.resources.getDimension(R.dimen._14sp))
            h.promo_btn!!.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
            h.promo_btn!!.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            h.promo_btn!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.resources.getDimension(R.dimen._13sp))
                (h).img_promo!!.setImageResource(R.drawable.female)
        }

        // A renew member outside type 2 gets the promo image loaded again through the application
        // context.
        if (AppState.getInstance().renew && AppState.getInstance().PAYMENTPROMOTYPE != 2) {
            h.linear_search_img_promo!!.visibility=View.VISIBLE
            Constants.loadGlideImage(mActivity!!.applicationContext, AppState.getInstance().paymentmatchespromo, h.search_img_promo!!, -1, -1, 1);
        }
        // A non-empty expiry banner replaces whatever image was loaded above.
        if(AppState.getInstance().PAYMENTEXPIRYBANNER!=null &&!AppState.getInstance().PAYMENTEXPIRYBANNER.equals("",true)){
            h.linear_search_img_promo!!.visibility=View.VISIBLE
            Constants.loadGlideImage(mActivity!!.applicationContext, AppState.getInstance().PAYMENTEXPIRYBANNER, h.search_img_promo!!, -1, -1, 1);
        }
        // Renewal content wins over both images: the image container is hidden and the renewal
        // panel shown. Example: with both an expiry banner and RENEWALCONTENT1 set, only the
        // renewal panel remains.
        if(AppState.getInstance().RENEWALCONTENT1!=null &&!AppState.getInstance().RENEWALCONTENT1.equals("",true)){
            h!!.paymnt_newrenew!!.visibility=View.VISIBLE
            h.linear_search_img_promo!!.visibility=View.GONE
            h!!.renew_txt1!!.text = Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT1
            )
            (h).renew_txt1!!.setTextColor(mActivity?.let { ContextCompat.getColor(it, R.color.mat_font_title) }!!)
            (h).renew_txt1!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.resources.getDimension(R.dimen._14sp))
            h!!.renew_note!!.visibility=View.VISIBLE
            // The second renewal line is set only when its content is non-empty.
            if(AppState.getInstance().RENEWALCONTENT2!=null&&!AppState.getInstance().RENEWALCONTENT2.equals("",true)){
                h!!.renew_txt2!!.text = Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT2
                )
            }
        }
        // Both tap areas report onItemClick with the position read at tap time.
        if (this::mItemClickListener.isInitialized) {
            h.pymt_search_banner!!.setOnClickListener { view ->
                mItemClickListener.onItemClick(view!!, mRecyclerView, h.adapterPosition)
            }
            h.search_img_promo!!.setOnClickListener { view ->
                mItemClickListener.onItemClick(view!!, mRecyclerView, h.adapterPosition)
            }
        }
    }


    /**
     * Fills an accepted-interest promotion from AppState.Acceptedpromolist, choosing one member by
     * the row's position. Any exception, including one from an empty list, is printed and leaves
     * the row as far as it got.
     */
    private fun setEIBanner(h: ViewHolderListEIpromo, pos: Int) {
        try{
            h.eipromo!!.visibility= View.VISIBLE
            membertype = AppState.getInstance().memberType
            // One promo row every 60 positions; wrap around the accepted list.
            var acceptPromoShowedCount = pos / 60
            // Past the end of the list the index wraps. Example: position 125 gives 2; with 2
            // accepted entries, 2 > 1, so it becomes 2 % 2 = 0, the first entry.
            if(acceptPromoShowedCount> AppState.getInstance().Acceptedpromolistcount- 1){
                acceptPromoShowedCount%=AppState.getInstance().Acceptedpromolistcount
            }
                // Names over 12 characters are cut to the first 12 plus two dots; a 15-character
                // name shows 12 characters followed by "..".
                if(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).NAME.length>12) {
                    h.eipromo_name!!.text = Constants.fromAppHtml(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).NAME.subSequence(0,12).toString()+"..")
                }else{
                    h.eipromo_name!!.text = AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).NAME
                }
                // The text depends on the viewer's gender and on COMTYPE. "13" and "14" pick
                // between the two accepted strings, and the phone number is placed in a bold HTML
                // line. Other COMTYPE values leave the texts unchanged.
                if (AppState.getInstance().memberGender == "M") {
                    if (AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).COMTYPE.equals("13",true)) {
                        (h).eipromotext_view!!.setText(mActivity!!.resources.getString(R.string.you_accepted_her))
                        (h).eipromotext_view2!!.text = Constants.fromAppHtml("<b> It's your turn to contact her on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHONENO + "</b>")
                    } else if (AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).COMTYPE.equals("14",true)) {
                        (h).eipromotext_view!!.setText(mActivity!!.resources.getString(R.string.she_accepted_you))
                        (h).eipromotext_view2!!.text = Constants.fromAppHtml("<b> It's your turn to contact her on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHONENO + "</b>")
                    }
                } else if (AppState.getInstance().memberGender == "F") {
                    if (AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).COMTYPE.equals("13",true)) {
                        (h).eipromotext_view!!.setText(mActivity!!.resources.getString(R.string.you_accepted_him))
                        (h).eipromotext_view2!!.text = Constants.fromAppHtml("<b> It's your turn to contact him on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHONENO + "</b>")
                    } else if (AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).COMTYPE.equals("14",true)) {
                        (h).eipromotext_view!!.setText(mActivity!!.resources.getString(R.string.he_accepted_you))
                        (h).eipromotext_view2!!.text = Constants.fromAppHtml("<b> It's your turn to contact him on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHONENO + "</b>")
                    }
                }
            // A photo URL is loaded. An empty one shows the avatar of the gender opposite the
            // viewer's (the _f avatar for a male viewer). A null PHOTO matches neither branch and
            // leaves the image as it was.
            if(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO!=null && AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO!="") {
                Constants.loadGlideImage(mActivity!!.applicationContext,AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO,h.eipromoimg!!, -1, -1, 1)
            }else if(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO.equals("",true)&&AppState.getInstance().memberGender == "M"){
                (h).eipromoimg!!.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.add_photo_f_75x75_avatar));
            }else if(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO.equals("",true)&&AppState.getInstance().memberGender == "F"){
                (h).eipromoimg!!.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.add_photo_m_75x75_avatar));
            }
            h.call_now!!.text = mActivity!!.resources.getString(R.string.call_nowtxt)
            // The tap reports the member chosen at bind time, with 1 for accepted.
            h.eipromo!!.setOnClickListener {
                if (this::mItemClickListener.isInitialized) {
                    mItemClickListener.acceptPromo(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).NAME, AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO,1)
                }
            }
        }catch (e:Exception){e.printStackTrace()}
    }


    /**
     * Same pattern as setEIBanner, applied to AppState.Pendingpromolist, with the why-wait texts
     * and 2 for pending in the callback.
     */
    private fun setEIpendingBanner(h: ViewHolderListpendingtpromo, pos: Int) {
        try {
            h.eipendingpromo!!.visibility = View.VISIBLE
            membertype = AppState.getInstance().memberType
            // One promo row every 60 positions; wrap around the pending list.
            var pendingPromoShowedCount = pos / 60

            // Wraps the same way: position 180 gives 3, and with 3 pending entries that becomes 0.
            if (pendingPromoShowedCount > AppState.getInstance().Pendingpromolistcount - 1) {
                pendingPromoShowedCount %= AppState.getInstance().Pendingpromolistcount
            }
                if (AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).NAME.length > 12) {
                    h.eipendingpromo_name!!.text = Constants.fromAppHtml(AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).NAME.subSequence(0, 12).toString() + "..")
                } else {
                    h.eipendingpromo_name!!.text = AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).NAME
                }
                // Only the viewer genders "M" and "F" set the texts.
                if (AppState.getInstance().memberGender == "M") {
                        (h).eipendingpromotext_view!!.setText(mActivity?.getString(R.string.why_wait_for_her_reply))
                        (h).eipendingpromotext_view2!!.text = Constants.fromAppHtml("<b> Contact her directly on<br>" + AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHONENO + "</b>")

                } else if (AppState.getInstance().memberGender == "F") {
                        (h).eipendingpromotext_view!!.setText(mActivity?.getString(R.string.why_wait_for_him_reply))
                        (h).eipendingpromotext_view2!!.text = Constants.fromAppHtml("<b> Contact him directly on<br>" + AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHONENO + "</b>")

                }
            if (AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO != null && AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO != "") {
                Constants.loadGlideImage(mActivity?.applicationContext,AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO,h.eipendingpromoimg!!, -1, -1, 1)

            } else if (AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO.equals("", true) && AppState.getInstance().memberGender == "M") {
                (h).eipendingpromoimg!!.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.add_photo_f_75x75_avatar))
            } else if (AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO.equals("", true) && AppState.getInstance().memberGender == "F") {
                (h).eipendingpromoimg!!.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.add_photo_m_75x75_avatar))
            }

            h.pending_view_phone_num!!.text = mActivity?.getString(R.string.view_phno_small)
            // The tap reports the member chosen at bind time.
            h.eipendingpromo!!.setOnClickListener {
                if (this::mItemClickListener.isInitialized) {
                    mItemClickListener.acceptPromo(AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).NAME, AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO, 2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reads the pending member at the index held in the IntRef at tap time. It acts only for a
     * stored membertype of "F" and only when a listener is set.
     */
    private fun pendingBannerClick(matchesAdapter: MatchesAdapter,pendingPromoCount: Ref.IntRef,
                                   view:View) {
        if (matchesAdapter.membertype == "F")
            if (matchesAdapter::mItemClickListener.isInitialized)
            matchesAdapter.mItemClickListener.acceptPromo(AppState.getInstance().Pendingpromolist[pendingPromoCount.element].NAME,
            AppState.getInstance().Pendingpromolist[pendingPromoCount.element].PHOTO, 2)
    }


    /**
     * Shows the rating card when HomeScreen.PP_AWARENESS_CARD is 1, and gives each star a new
     * PPStarClick for this holder.
     */
    private fun setPPAwarenessCard(holder: ViewHolderPPAwarenessCard, position: Int) {
        if (HomeScreen.PP_AWARENESS_CARD == 1) {
            holder.itemView.visibility = View.VISIBLE
            holder.star1.setOnClickListener(PPStarClick(holder))
            holder.star2.setOnClickListener(PPStarClick(holder))
            holder.star3.setOnClickListener(PPStarClick(holder))
            holder.star4.setOnClickListener(PPStarClick(holder))
            holder.star5.setOnClickListener(PPStarClick(holder))

        } else {
            // Any other value hides the card; only 0 also gets the entry removed by
            // getItemViewType.
            holder.itemView.visibility = View.GONE
        }

    }


    /*
    * Method to set the payment promo banner in the matches list.
    * */
    private fun setPaymentPromoBanner(promo_holder: ViewHolderPaymentPromo , position: Int){
        // Always shows the first promotion of AppState's promo list, whatever the position, so
        // that list must hold at least one PromoData when this row binds.
        val mPromo: PromoData = (AppState.getInstance().getPromoList().get(0)) as PromoData

        // PaymentPromo and AddOnPromo use the styled template, and "Other" shows just an image.
        // Any other TYPE changes neither container's visibility.
        if(mPromo.TYPE.equals("PaymentPromo", true) || mPromo.TYPE.equals("AddOnPromo", true)){
            promo_holder.paymentPromoContainer.visibility = View.VISIBLE
            promo_holder.imagelayout.visibility = View.GONE
            var fontStyle = 0
            // Bold only when none of the four style fields is "normal" and at least one is "bold".
            // Example: heading "bold" with the others "italic" gives bold; any "normal" keeps
            // fontStyle at 0.
            if (!mPromo.TemplateList.HEADINGTEXTSTYLE.equals("normal", true) &&
                !mPromo.TemplateList.OFFERTEXTSTYLE.equals("normal", true) &&
                !mPromo.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equals("normal", true) &&
                !mPromo.TemplateList.CTATEXTSTYLE.equals("normal", true) &&
                (mPromo.TemplateList.HEADINGTEXTSTYLE.equals("bold", true) ||
                mPromo.TemplateList.OFFERTEXTSTYLE.equals("bold", true) ||
                mPromo.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equals("bold", true) ||
                        mPromo.TemplateList.CTATEXTSTYLE.equals("bold", true))){
                fontStyle = Typeface.BOLD
            }
            promo_holder.promo_offer_heading.text = Constants.fromAppHtml(mPromo.TemplateList.HEADING)
            // Color.parseColor throws IllegalArgumentException for a malformed color, so every
            // template color must be a valid string such as "#RRGGBB".
            promo_holder.promo_offer_heading.setTextColor(Color.parseColor(mPromo.TemplateList.HEADINGTEXTCOLOR))
            promo_holder.promo_offer_heading.setTypeface(null, fontStyle)
            // OFFERVALINRS "1" enlarges the offer text to _18sdp. Otherwise a ConstraintSet cloned
            // from the container changes a constraint value of promo_offer and is applied back.
            if (mPromo.TemplateList.OFFERVALINRS == "1"){
                promo_holder.promo_offer.setTextSize(TypedValue.COMPLEX_UNIT_PX,mActivity!!.getResources().getDimension(R.dimen._18sdp))
            }else {
                val set1 = ConstraintSet()
                set1.clone(promo_holder.paymentPromoContainer)
                set1.f(R.id.promo_offer).d.w = 0.738f
                set1.a(promo_holder.paymentPromoContainer)
            }
            promo_holder.promo_offer.text = Constants.fromAppHtml(mPromo.TemplateList.OFFERCONTENT)
            promo_holder.promo_offer.setTextColor(Color.parseColor(mPromo.TemplateList.OFFERTEXTCOLOR))
            // The offer is always bold and keeps its current typeface, unlike the other texts,
            // which use fontStyle.
            promo_holder.promo_offer.setTypeface(promo_holder.promo_offer.typeface, Typeface.BOLD)
            promo_holder.promo_offer_sub_content.text = Constants.fromAppHtml(mPromo.TemplateList.OFFERSUBCONTENT)
            promo_holder.promo_offer_sub_content.setTextColor(Color.parseColor(mPromo.TemplateList.OFFERSUBCONTENTTEXTCOLOR))
            promo_holder.promo_offer_sub_content.setTypeface(promo_holder.promo_offer_sub_content.typeface, fontStyle)

            // The CTA background is reset from promo_btn_bg on each bind, then tinted with
            // CTABGCOLOR through DrawableCompat and set back.
            promo_holder.promo_offer_cta.background = mActivity.let { activity ->
                activity?.resources?.getDrawable(R.drawable.promo_btn_bg)
            }
            promo_holder.promo_offer_cta.text = Constants.fromAppHtml(mPromo.TemplateList.CTATEXT)
            promo_holder.promo_offer_cta.setTextColor(Color.parseColor(mPromo.TemplateList.CTATEXTCOLOR))
            promo_holder.promo_offer_cta.setTypeface(promo_holder.promo_offer_cta.typeface, fontStyle)
            val promoCtaBg = promo_holder.promo_offer_cta.background
            DrawableCompat.setTint(promoCtaBg, Color.parseColor(mPromo.TemplateList.CTABGCOLOR))
            promo_holder.promo_offer_cta.background = promoCtaBg
            // Add-on promotions hide the sub-content with INVISIBLE, which keeps its space, and
            // show the bottom text in the sub-content color. They also change the heading's and
            // CTA's constraint params. The CTA value depends on PCKID 54, 270 or 101; other ids
            // keep it unchanged.
            if(mPromo.TYPE.equals("AddOnPromo", true)){
                promo_holder.promo_offer_sub_content.visibility = View.INVISIBLE
                promo_holder.promo_offer_btm_txt.text = Constants.fromAppHtml(mPromo.TemplateList.BOTTOMTEXT)
                promo_holder.promo_offer_btm_txt.setTextColor(Color.parseColor(mPromo.TemplateList.OFFERSUBCONTENTTEXTCOLOR))
                promo_holder.promo_offer_btm_txt.setTypeface(promo_holder.promo_offer_sub_content.typeface, fontStyle)
                val promoCTA = promo_holder.promo_offer_cta.layoutParams as ConstraintLayout.LayoutParams
                val mPromoParams = promo_holder.promo_offer_heading.layoutParams as ConstraintLayout.LayoutParams
                mPromoParams.E = 0.8f
                promo_holder.promo_offer_heading.setLayoutParams(mPromoParams);
                if (mPromo.TemplateList.PCKID?.equals("54", true) == true)
                    promoCTA.E = 0.85f
                else  if (mPromo.TemplateList.PCKID?.equals("270", true) == true)
                    promoCTA.E = 0.88f
                else  if (mPromo.TemplateList.PCKID?.equals("101", true) == true)
                    promoCTA.E = 0.80f
                promo_holder.promo_offer_cta.setLayoutParams(promoCTA);
            }
            // The background image is requested through Glide from the application context and
            // delivered to a PaymentPromoLayoutTarget for this holder's container.
            val bgImageRequest = Glide.with(mActivity!!.applicationContext).load(mPromo.TemplateList.BGIMAGE)
            bgImageRequest.F(PaymentPromoLayoutTarget(promo_holder, promo_holder.paymentPromoContainer), null, bgImageRequest, Executors.a)
            // Container and CTA taps go to two handlers that do the same work; both receive the
            // position from bind time.
            promo_holder.paymentPromoContainer.setOnClickListener { view -> promoBannerAction(this@MatchesAdapter, mPromo, position, view) }
            promo_holder.promo_offer_cta.setOnClickListener { view -> promoBannerActionAlt(this@MatchesAdapter, mPromo, position, view) }
        }
        // "Other" promotions swap to the image layout. AutoRenewalNRI loads through a
        // PaymentPromoImageTarget, the rest through Constants.loadGlideImage, and image taps go to
        // autoRenewalClick.
        if (mPromo.TYPE.equals("Other", true)) {
            promo_holder.paymentPromoContainer.visibility = View.GONE;
            promo_holder.imagelayout.visibility = View.VISIBLE
            if (mPromo.NAME?.equals("AutoRenewalNRI", true) == true) {

                val otherImageRequest = Glide.with(mActivity!!.applicationContext).load(mPromo.PHOTO)
                otherImageRequest.F(PaymentPromoImageTarget(promo_holder, promo_holder.otherImage), null, otherImageRequest, Executors.a)
            }
            else {
                Constants.loadGlideImage(mActivity!!, mPromo.PHOTO, promo_holder.otherImage, 0, 0, 1);

            }
            promo_holder.otherImage.setOnClickListener { view -> autoRenewalClick(mPromo, this@MatchesAdapter, position, view) }
        }
    }


    /*
   * Launching the payment promo banner actions
   * */
    private fun promoBannerAction(matchesAdapter: MatchesAdapter, mPromoAtIndex: PromoData, position: Int,
                                   view: View){
        // Handles a container tap. An add-on promotion marks the banner removed in AppState, sends
        // a PCKID-specific event and opens PaymentPromoIntermediatePage with the cleaned URL; it
        // then removes this row and clears AppState's promo list. Any other promotion opens
        // UpgradeMain with a slide transition.
        val mScreenName = MatchesFragment.getInstance(matchesAdapter.mActivity).getFaScreenName()
        if (mPromoAtIndex.TYPE.equals("AddOnPromo", true)) {
            AppState.getInstance().is_banner_removed = true
            if (mPromoAtIndex.TemplateList.PCKID.equals("101")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                        "Listview-ProfileHighlighter-NRI-$mScreenName", "Clicked")
            }
            else if (mPromoAtIndex.TemplateList.PCKID.equals("54")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                        "Listview-AstroMatch-NRI-$mScreenName", "Clicked")
            }
            else if (mPromoAtIndex.TemplateList.PCKID.equals("270")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                        "Listview-TopPlacement-NRI-$mScreenName", "Clicked")
            }
            var previewUrl = mPromoAtIndex.TemplateList.URL
            // Backslashes are stripped, so an escaped path such as a\/b becomes a/b.
            previewUrl = previewUrl.replace("https://portal.example", "https://portal.example", false).replace("\\", "", false)
            val intent3 = Intent(matchesAdapter.mActivity, PaymentPromoIntermediatePage::class.java)
            intent3.putExtra("ADDONURL", previewUrl)
            intent3.putExtra("fromPage", "intermediateAddOn")
            matchesAdapter.mActivity!!.startActivity(intent3)
            // The bind-time position is removed, so the list must not have shifted since the row
            // was bound. notifyItemRemoved keeps the RecyclerView in step with the list.
            matchesAdapter.mMatchesList.removeAt(position)
            matchesAdapter.notifyItemRemoved(position)
            AppState.getInstance().clearPromoList()
        } else {
            val upgrade = Intent(matchesAdapter.mActivity!!.applicationContext, UpgradeMain::class.java)
            matchesAdapter.mActivity!!.startActivity(upgrade)
            matchesAdapter.mActivity!!.overridePendingTransition(R.anim.left_right, R.anim.right_left)
        }
    }


    /**
     * Handles a CTA tap with the same steps as promoBannerAction. The upgrade path uses ?. on
     * mActivity, so it does nothing when there is no activity.
     */
    private fun promoBannerActionAlt(matchesAdapter: MatchesAdapter, mPromoAtIndex: PromoData, position: Int,
                                   view: View) {
        val mScreenName = MatchesFragment.getInstance(matchesAdapter.mActivity).getFaScreenName()
        val isAddOn = mPromoAtIndex.TYPE.equals("AddOnPromo", true)
        if (isAddOn) {
            AppState.getInstance().is_banner_removed = true
            if (mPromoAtIndex.TemplateList.PCKID.equals("101")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                    "Listview-ProfileHighlighter-NRI-$mScreenName", "Clicked")
            }
            else if (mPromoAtIndex.TemplateList.PCKID.equals("54")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                    "Listview-AstroMatch-NRI-$mScreenName", "Clicked")
            }
            else if (mPromoAtIndex.TemplateList.PCKID.equals("270")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                    "Listview-TopPlacement-NRI-$mScreenName", "Clicked")
            }
            var previewUrl = mPromoAtIndex.TemplateList.URL
            previewUrl = previewUrl.replace("https://portal.example", "https://portal.example", false).replace("\\", "", false)
            val intent3 = Intent(matchesAdapter.mActivity, PaymentPromoIntermediatePage::class.java)
            intent3.putExtra("ADDONURL", previewUrl)
            intent3.putExtra("fromPage", "intermediateAddOn")
            matchesAdapter.mActivity!!.startActivity(intent3)
            matchesAdapter.mMatchesList.removeAt(position)
            matchesAdapter.notifyItemRemoved(position)
            AppState.getInstance().clearPromoList()
        } else {
            val upgrade = Intent(matchesAdapter.mActivity?.applicationContext, UpgradeMain::class.java)
            matchesAdapter.mActivity?.startActivity(upgrade)
            matchesAdapter.mActivity?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
        }
    }

    /*
    * Click on the promo image: NRI auto renewal request, else the upgrade page.
    * */
    private fun autoRenewalClick(mPromoAtIndex: PromoData, matchesAdapter: MatchesAdapter, position: Int,
                                  view: View){
        // Only the AutoRenewalNRI promotion sends the renewal request; any other image tap opens
        // UpgradeMain.
        if (mPromoAtIndex.NAME?.equals("AutoRenewalNRI", true) == true) {
            AnalyticsManager.sendEvent("UpgradePromoBanner",
                    "Listview-AutoRenewal-NRI-Matches",
                    "ContinueMembership-Clicked")

            // Builds the service from the shared Retrofit instance. Request 1340 carries the
            // single parameter "1", and the version header is APPVERSION, then '~', then
            // APPVERSIONCODE.
            val bai = ApiClient.getInstance().getRetrofit().create(BmApiInterface::class.java)
            val urlParam = Constants.constructApiUrlMap(ApiParamBuilder().buildParams(1340, *arrayOf("1")))
            val call = bai.autorenewelNri(Constants.APPVERSION + '~' +
                    Constants.APPVERSIONCODE, urlParam)
            // The reply goes to PaymentPromoResponseListener with this adapter and the bind-time
            // position, and the call is kept in ApiClient.callList.
            ApiClient.getInstance().callApi(call, PaymentPromoResponseListener(matchesAdapter,position), 1340)
            ApiClient.callList.add(call)
            AnalyticsManager.sendEvent("UpgradePromoBanner",
                    "Listview-AutoRenewal-NRI-Matches",
                    "ContinueMembership-Clicked")
        }else {
            val upgrade = Intent(matchesAdapter.mActivity?.applicationContext, UpgradeMain::class.java)
            matchesAdapter.mActivity?.startActivity(upgrade)
            matchesAdapter.mActivity?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
        }
    }


    /**
     * Fills the wedding banner according to the launch count. An even, positive count with a
     * stored retail image shows that image. Any other positive count shows a wedding service from
     * HomeScreen. A count of 0 leaves the container visible with no image loaded here.
     */
    private fun setWeddingPromoBanner(wedding_posting_holder: ViewHolderListBanner, position: Int) {
        wedding_posting_holder.bajafinparent.visibility = View.GONE
        weddingPromoBanner_flag = true

        PreferenceStore.getInstance()
        // Stored launch count, default 0.
        val TotalLaunchCount = PreferenceStore.getValue(0, "PREF_TOTAL_LAUNCH_COUNT") as Int

        PreferenceStore.getInstance()
        // An empty default stands for no stored retail image, so the retail banner is skipped.
        val retailBanner = PreferenceStore.getValue("", "retailbannerimg") as String

        wedding_posting_holder.linear_search_img_promo.visibility=View.VISIBLE

        // Example: a count of 4 with a retail image shows that image and sets the slot to
        // "retailbanner"; a count of 3 falls through to the wedding service.
        if ((TotalLaunchCount>0 && TotalLaunchCount%2==0) && (retailBanner!="")){
            weddingPromoBanner_flag = false
            retailPromoBanner_flag = true
            Constants.loadGlideImage(mActivity!!.applicationContext, retailBanner, wedding_posting_holder.search_img_promo, -1, -1, 1)
            promo_25slot = "retailbanner"
        }
        else if (TotalLaunchCount > 0) {
            // mActivity must be a HomeScreen here, or the cast throws. A null or empty service
            // list leaves the image unloaded.
            if (((mActivity!! as HomeScreen).weddingservicelist != null) && ((mActivity!! as HomeScreen).weddingservicelist.size > 0)) {

                if (!promo_25) {
                    promo_25 = true
                    // Random index from 0 up to, but not including, the list size; drawn only
                    // once.
                    promo_25_rand = Random().nextInt((mActivity!! as HomeScreen).weddingservicelist.size)
                }
                Constants.loadGlideImage(mActivity!!.applicationContext, (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].getWeddingImage(), wedding_posting_holder.search_img_promo, -1, -1, 1)
                var s = (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].getName()
                // The slot is the service name, lower-cased with the default locale.
                s = s.lowercase(Locale.getDefault())
                promo_25slot = s
                source = (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].getWeddingId()
            }
        }

        // Banner and image taps go through the companion forwarders to onItemClick with the
        // tap-time position.
        if (::mItemClickListener.isInitialized) {
            wedding_posting_holder.pymt_search_banner.setOnClickListener { view -> paymentSearchBannerClick(this, wedding_posting_holder, view) }
            wedding_posting_holder.search_img_promo.setOnClickListener { view -> searchImagePromoClick(this, wedding_posting_holder, view) }

        }
    }

    /**
     * One row per entry; banners, titles and the footer are entries too.
     */
    override fun getItemCount(): Int {
        return mMatchesList.size
    }


    /**
     * Runs on every layout query: when the awareness card is switched off, that entry is removed
     * once the layout is done and the list is told; until then it keeps its own type (its bind
     * hides it).
     */
    override fun getItemViewType(position: Int): Int {
        if(mMatchesList[position].viewType == VIEW_TYPE_PP_AWARENESS_CARD && HomeScreen.PP_AWARENESS_CARD == 0)
            // The card is captured now and removed by equality later. Repeated layout queries can
            // post several removals, but only the first succeeds and notifies.
            mMatchesList[position].let { card -> mRecyclerView.post { if (mMatchesList.remove(card)) notifyDataSetChanged() } }
        return mMatchesList[position].viewType
    }


    /**
     * Keeps the RecyclerView for later posts and callbacks; mRecyclerView holds the last one
     * attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    /**
     * Dispatches on the entry's viewType. Each cast relies on onCreateViewHolder having made the
     * matching holder for that type. Empty and unknown types are not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = mMatchesList[position].viewType
        if (viewType == VIEW_TYPE_MATCHES) {
            bindMatchesValues(holder as VhMatchesList, position, mMatchesList[position].viewType)
        } else if (viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
            // A match-of-the-day entry without a profile hides its container and line instead of
            // binding.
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
            // The awareness banner is bound inline. Its image loads only when PPAwareBanner is
            // non-blank, and a tap reports the position read at tap time.
            val vhPPAwareness = holder as VhPPAwareness
            if (AppState.getInstance().PPAwareBanner != null && AppState.getInstance().PPAwareBanner.trim() != "") {
                Constants.loadGlideImage(
                    mActivity!!.applicationContext,
                    AppState.getInstance().PPAwareBanner,
                    vhPPAwareness.binding.ivPPAwareness, -1, -1, 1
                )
            }
            vhPPAwareness.binding.root.setOnClickListener {
                mItemClickListener.onItemClick(it!!, mRecyclerView, holder.adapterPosition)
            }
        } else if (viewType == VIEW_TYPE_DYNAMIC_PAYMENT_PROMO)
            setPaymentPromoBanner(holder as ViewHolderPaymentPromo, position)
        else if (viewType == VIEW_TYPE_THIRD_BANNER)
            setBanner(holder as ViewHolderListBanner, position)
        else if (viewType == VIEW_TYPE_END_OF_MATCHES) {
            val vhEndOfMatches = holder as VhEndOfMatches
            // End, title-content and female-safety rows get the holder's adapterPosition, which
            // matches position at bind time.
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
     * Match and match-of-the-day rows share vh_matches_list, and the third banner and wedding
     * banner share payment_search_banner. Any other type, including VIEW_TYPE_EMPTY, gets the
     * dash_empty_slot row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        if (viewType == VIEW_TYPE_MATCHES || viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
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
            val binding = DataBindingUtil.inflate<DashEmptySlotBinding>(
                LayoutInflater.from(parent.context),
                R.layout.dash_empty_slot, parent, false
            )!!
            return VhEmptyRow(binding)
        }
    }

    /**
     * Remembers the tapped index so the next bind scrolls the strip back to it, then forwards the
     * tap to the host.
     */
    override fun onSimilarProfileActionClick(clickView: View, parent: View, similarActionIndex: Int) {
        this.similarActionIndex = similarActionIndex
        mItemClickListener.onSimilarProfileActionClick(clickView, parent, similarActionIndex)
    }


    /**
     * Same as above, for a tap on a similar profile itself.
     */
    override fun onSimilarProfileClick(
        clickView: View,
        parent: View,
        similarProfileIndex: Int
    ) {
        similarActionIndex = similarProfileIndex
        mItemClickListener.onSimilarProfileClick(clickView, parent, similarProfileIndex)
    }


    /**
     * Changes tags, skip visibility and end-of-list texts from the next bind on; nothing is
     * redrawn until the caller notifies.
     */
    fun setApiRequestType(mApiRequestType: Int) {
        this.mApiRequestType = mApiRequestType
    }


    /**
     * Must be called before any row whose handlers call the listener without checking it can be
     * tapped.
     */
    fun setMatchesItemClickListener(listener: MatchesItemClickListener) {
        this.mItemClickListener = listener
    }


    /**
     * Sets the strip's scroll target for the next bind.
     */
    fun setSimilarActionIndex(similarActionIndex: Int) {
        this.similarActionIndex = similarActionIndex
    }


    /**
     * Used the next time the end-of-matches row binds; nothing is redrawn here.
     */
    fun setViewedMatchesCount(viewedMatchesCount: Int) {
        this.viewedMatchesCount = viewedMatchesCount
    }


    /**
     * Holder for VIEW_TYPE_EMPTY and any unknown type; nothing is bound into it.
     */
    inner class VhEmptyRow(binding: DashEmptySlotBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }


    inner class VhMatchesTitle(val binding: VhMatchesTitleBinding) : RecyclerView.ViewHolder(binding.root)



    /**
     * Views of an accepted-interest promotion row, each looked up once. Because the properties are
     * non-null, the layout must contain every id.
     */
    inner class ViewHolderListEIpromo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var eipromo: LinearLayout
        var eipromoimg: ImageView
        var eipromo_name: TextView
        var eipromotext_view: TextView
        var eipromotext_view2: TextView
        var call_now: TextView

        init {
            call_now = itemView.findViewById(R.id.call_now)
            eipromotext_view2 = itemView.findViewById(R.id.eipromotext_view2)
            eipromotext_view = itemView.findViewById(R.id.eipromotext_view)
            eipromo_name = itemView.findViewById(R.id.eipromo_name)
            eipromoimg = itemView.findViewById(R.id.eipromoimg)
            eipromo = itemView.findViewById(R.id.eipromo)
        }
    }



    /**
     * The five star views of the rating card.
     */
    inner class ViewHolderPPAwarenessCard(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var star1: ImageView
        var star2: ImageView
        var star3: ImageView
        var star4: ImageView
        var star5: ImageView

        init {

            star1 = itemView.findViewById(R.id.star1)
            star2 = itemView.findViewById(R.id.star2)
            star3 = itemView.findViewById(R.id.star3)
            star4 = itemView.findViewById(R.id.star4)
            star5 = itemView.findViewById(R.id.star5)

        }
    }


    /**
     * Views of the payment promotion row: the styled template container and the plain image
     * layout.
     */
    inner class ViewHolderPaymentPromo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var promo_offer_heading: TextView
        var promo_offer: TextView
        var promo_offer_sub_content: TextView
        var promo_offer_cta: TextView
        var promo_offer_btm_txt: TextView
        var paymentPromoContainer: ConstraintLayout
        var imagelayout: RelativeLayout
        var otherImage: ImageView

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


    /**
     * Views of a pending-interest promotion row, each looked up once.
     */
    inner class ViewHolderListpendingtpromo(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var eipendingpromo: LinearLayout
        var eipendingpromoimg: ImageView
        var eipendingpromo_name: TextView
        var pending_view_phone_num: TextView
        var eipendingpromotext_view: TextView
        var eipendingpromotext_view2: TextView

        init {
            eipendingpromo = itemView.findViewById(R.id.eipendingpromo)
            eipendingpromo_name = itemView.findViewById(R.id.eipendingpromo_name)
            eipendingpromotext_view = itemView.findViewById(R.id.eipendingpromotext_view)
            eipendingpromotext_view2 = itemView.findViewById(R.id.eipendingpromotext_view2)
            pending_view_phone_num = itemView.findViewById(R.id.pending_view_phone_num)
            eipendingpromoimg = itemView.findViewById(R.id.eipendingpromoimg)
        }
    }



    /**
     * Turns a tap on one star into a rating. The star's id gives the value 1–5, all stars are
     * disabled, and enableStar tints them and tells the host.
     */
    inner class PPStarClick(var holder: ViewHolderPPAwarenessCard): View.OnClickListener{

        override fun onClick(v: View) {
            when(v.id){
                R.id.star1 -> {
                    disableClick(holder)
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
     * mActivity must be non-null here because the like margin reads it with !!. mail_to_message
     * comes from stored preferences with default 0.
     */
    init {
         mMatchesList = matchesList
         mViewUtil = ViewUtil(mActivity)
         mail_to_message = Util.SharedHelpers.getStoredValue(0,"MAILTOMESSAGE","null cannot be cast to non-null type kotlin.Int") as Int
        likeTxtMargin = mActivity!!.resources.getDimension(R.dimen._20sdp).toInt()
    }
}
