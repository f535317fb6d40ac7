/*
 * Turns a list of MailBoxRecord into a mailbox list that mixes conversation rows, a load-more
 * footer, identity-badge, CBS and female-safety banners, an end-of-results card and one promo
 * header whose layout depends on the tab. getItemViewType picks a row kind from fields of each
 * record and from adapter state (mTotalCount, mIdentityBadge, TABTYPE). onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills it and attaches click listeners.
 * Clicks reach static companion functions that take the adapter as an argument and either forward
 * to OnItemClickListener or start an activity. The setters write state that creation and binding
 * read, so call them before the rows they affect are created or bound.
 */
package com.seldenor.view.mailbox

import RetrofitBase.BinaryImageJsonAdapter
import Util.SharedHelpers
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.X
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldenor.AppState
import com.seldenor.MailBoxActionUtil
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.AdapMailboxIdentityBadgeBinding
import com.seldenor.databinding.AdapMailboxRowBinding
import com.seldenor.databinding.AdapMbPendingHeaderBinding
import com.seldenor.databinding.AwreplyAddphotoBinding
import com.seldenor.databinding.CbsBannerLayoutBinding
import com.seldenor.databinding.FemaleSafetyBannerLayoutBinding
import com.seldenor.databinding.HeaderListItemBinding
import com.seldenor.databinding.InboxDeclinedAssistPromoBinding
import com.seldenor.databinding.InboxDeclinedPromoBinding
import com.seldenor.databinding.LoadMoreFooterBinding
import com.seldenor.databinding.VhMailEndOfResultsBinding
import com.seldenor.editprof.ProfileAnalyzer
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.model.api.entity.SecodaryAction
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.util.URLSpanNoUnderline
import com.seldenor.view.contactfilters.ContactFilterNew
import com.seldenor.view.webapps.WebAppsActivity
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import storage.PreferenceStore

/**
 * Only the secondary constructor sets dataList. Because dataList is lateinit, an adapter built
 * with the empty primary constructor throws on its first getItemCount or bind.
 */
class MailBoxItemAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Callbacks that the hosting screen implements. The companion handlers call them through
     * mListener, so they only fire when a listener was passed to the secondary constructor.
     */
    interface OnItemClickListener {
        /**
         * MailNoTag receives an action id. Row, message and primary-button taps pass
         * COMMUNICATIONACTION.PRIMARYACTION.ID, and secondary-button taps pass the tapped
         * SecodaryAction's ID. mProfileImg is always the row's mbProfileImage.
         */
        fun onAdapItemClick(view: View, position: Int, item: MailBoxRecord, MailNoTag: Int, mProfileImg: ImageView)
        fun onEndOfResultClick()
        fun assistSerVice()
        fun openPopupHighlight()
        fun onLongClick(view: View, position: Int)
        fun unBlockProfile(position: Int)
        /**
         * onIdentityBannerClick passes the adapter position here as hideFlag.
         */
        fun identityBannerReadTrack(hideFlag: Int)
    }

    /**
     * Strings for the promo header. FreeMemberPromoHeader reads four entries when the size is 4
     * and otherwise reads only index 0. AWPhotoHeader reads indices 0 and 1. When the list is
     * null, those headers are left unbound.
     */
    private var mHeaderList: ArrayList<String>? = null
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. Each code
     * must stay distinct, or two row kinds would share recycled holders.
     */
    private val TYPE_ITEM = 1
    private val TYPE_FOOTER = 2
    private val TYPE_BANNER = 3
    private val TYPE_END_OF_RESULTS_BANNER = 4
    private val TYPE_CBS_BANNER = 5
    private var TYPE_HEADER = 6
    private val TYPE_IDENTITY_BANNER = 7
    /**
     * Used for inflating, strings, colours, Glide and starting activities. Many calls apply !! to
     * it, so it must be non-null whenever rows bind or are tapped.
     */
    var context: FragmentActivity? = null
    /**
     * Bold face for unread rows. The constructor loads it from R.font.lato_bold, and
     * setMRobotoBold can replace it for rows bound afterwards.
     */
    private var mRobotoBold: Typeface? = null
    /**
     * The mailbox tab being shown, PENDING_UNIFIED until setTabType runs. It chooses the header
     * layout, the pending or normal button pair, unread styling, the tag from
     * ConstantsNew.defineTag, and the "source" extra for upgrade screens.
     */
    private var TABTYPE = RequestTypeNew.PENDING_UNIFIED

    /**
     * The list is stored by reference, so the caller's later edits to it show up here but need a
     * notify call to redraw. The identity-badge value is read once here and is never refreshed
     * afterwards. context!! throws at construction when no activity is given.
     */
    constructor(context: FragmentActivity?, dataList: ArrayList<MailBoxRecord>, listener: OnItemClickListener) : this() {
        this.context = context
        this.dataList = dataList
        // getItemViewType compares this value with "0" to decide whether records carrying
        // TRUSTBADGE "1" get the identity banner.
        mIdentityBadge = BinaryImageJsonAdapter.getElement("IdentityBadgeVerified", "", "null cannot be cast to non-null type kotlin.String") as String
        mListener = listener
        mRobotoBold = ResourcesCompat.getFont(
            context!!,
            R.font.lato_bold
        )
        mRobotoRegular = ResourcesCompat.getFont(
            context,
            R.font.lato
        )
    }

    /**
     * Maps each code from getItemViewType to a holder. Any code that matches no branch falls back
     * to a conversation ItemHolder, so an unknown type still renders as a mail row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_ITEM) {
            val adapMailboxRowBinding = AdapMailboxRowBinding.inflate(LayoutInflater.from(context),
                parent, false)
            viewHolder = ItemHolder(adapMailboxRowBinding)

        } else if (viewType == TYPE_FOOTER) {
            viewHolder = LoadMoreHolder(
                LoadMoreFooterBinding.inflate(LayoutInflater.from(context),
                    parent, false)
            )
        } else if (viewType == TYPE_IDENTITY_BANNER) {
            // This branch returns at once instead of assigning viewHolder, and the result is the
            // same.
            var adapMailrowBinding = AdapMailboxIdentityBadgeBinding.inflate(LayoutInflater.from(context),
                parent, false)
            return IdentityBadgeHolder(adapMailrowBinding)
        } else if (viewType == TYPE_BANNER) {
            viewHolder = FemalesafetyBanner(
                FemaleSafetyBannerLayoutBinding.inflate(LayoutInflater.from(context),
                    parent, false)
            )
        } else if (viewType == TYPE_END_OF_RESULTS_BANNER) {
            viewHolder = VhEndOfResults(VhMailEndOfResultsBinding.inflate(LayoutInflater.from(context),
                parent, false))
        } else if (viewType == TYPE_CBS_BANNER) {
            viewHolder = CBSBanner(
                CbsBannerLayoutBinding.inflate(LayoutInflater.from(context),
                    parent, false)
            )
        } else if (viewType == TYPE_HEADER) {
            // The header layout is fixed when the holder is created, not when it is bound.
            // RecyclerView reuses holders by view type, so a header holder made under one TABTYPE
            // keeps that layout if the tab later changes on the same adapter.
            viewHolder = if (TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                PendingHeader(
                    AdapMbPendingHeaderBinding.inflate(LayoutInflater.from(context),
                        parent, false)
                )
            } else if (TABTYPE == RequestTypeNew.DECLINED_UNIFIED) {
                // The three flags default to 0 when unset. onProfileAnalyzerClick and
                // onAssistDeclineClick later write 1 under keys ending in "_Profile_Analyzer" and
                // "_Assist_decline_promo".
                PreferenceStore.getInstance()
                val profAnayz = PreferenceStore.getValue(0, AppState.getInstance().memberMatriID + "_Profile_Analyzer") as Int
                PreferenceStore.getInstance()
                val assistdeclined = PreferenceStore.getValue(0, AppState.getInstance().memberMatriID + "_Assist_decline_promo") as Int
                PreferenceStore.getInstance()
                val mailBoxHoroscopeExpiryCount = PreferenceStore.getValue(0, "Horoscope_available") as Int
                // The "Star" element is compared below only with "" and "0".
                val star_type = BinaryImageJsonAdapter.getElement("Star", "", "null cannot be cast to non-null type kotlin.String") as String
                // The declined tab alternates its promo header between even and odd mailbox visits
                if (AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0) {
                    // && binds tighter than ||, so this reads: analyzer flag 0 AND (photo not "Y"
                    // while memberStats exists, OR horoscope count 0, OR star "" or "0"). Example:
                    // flag 0, photo "Y", horoscope 2, star "5" makes every inner test false,
                    // giving the assisted header. The same values with star "" give the plain
                    // declined promo. Once the analyzer flag is 1, even visits always get the
                    // assisted header.
                    if (profAnayz == 0 && (AppState.getInstance().memberStats != null && AppState.getInstance().memberStats["PHOTOAVAILABLE"] != "Y" || mailBoxHoroscopeExpiryCount == 0 || star_type.equals("") || star_type.equals("0"))) {
                        DeclinedHeader(
                            InboxDeclinedPromoBinding.inflate(LayoutInflater.from(context),
                                parent, false)
                        )
                    } else {
                        DeclinedAssitedHeader(
                            InboxDeclinedAssistPromoBinding.inflate(LayoutInflater.from(context),
                                parent, false)
                        )
                    }
                } else if (assistdeclined == 0) {
                    DeclinedAssitedHeader(
                        InboxDeclinedAssistPromoBinding.inflate(LayoutInflater.from(context),
                            parent, false)
                    )
                } else {
                    DeclinedHeader(
                        InboxDeclinedPromoBinding.inflate(LayoutInflater.from(context),
                            parent, false)
                    )
                }
            } else if (TABTYPE == RequestTypeNew.SENT_UNIFIED) {
                if (AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0 && BinaryImageJsonAdapter.getMemberStat("PHOTOTHUMB") == null) {
                    AWPhotoHeader(AwreplyAddphotoBinding.inflate(LayoutInflater.from(context),
                        parent, false))
                }
                // The sent tab's header uses the add-photo layout, which onBindViewHolder fills
                // from mHeaderList.
                AWPhotoHeader(
                    AwreplyAddphotoBinding.inflate(LayoutInflater.from(context),
                        parent, false)
                )
            } else {
                // Every tab other than pending, declined and sent gets the free-member promo
                // header.
                FreeMemberPromoHeader(
                    HeaderListItemBinding.inflate(LayoutInflater.from(context),
                        parent, false)
                )
            }

        } else {
            val mMailboxRowBinding = AdapMailboxRowBinding.inflate(LayoutInflater.from(context),
                parent, false)
            viewHolder = ItemHolder(mMailboxRowBinding)
        }

        return viewHolder
    }

    /**
     * Footer row. binding!! throws if it is given a null binding.
     */
    class LoadMoreHolder(val binding: LoadMoreFooterBinding?) : RecyclerView.ViewHolder(binding!!.root)

    /**
     * Keeps the caller's list object, so later edits to it appear at the next header bind.
     */
    fun setHeaderList(mHeaderList: ArrayList<String>?) {
        this.mHeaderList = ArrayList()
        this.mHeaderList = mHeaderList
    }

    /**
     * Affects only rows bound after the call, because onBindViewHolder reads the field at bind
     * time.
     */
    fun setMRobotoBold(mRobotoBold: Typeface?) {
        this.mRobotoBold = mRobotoBold
    }

    fun setMRobotoRegular(mRobotoRegular: Typeface?) {
        this.mRobotoRegular = mRobotoRegular
    }

    /**
     * Passed to ConstantsNew.defineTag in setName, so it can change which second tag a row shows.
     */
    fun setMutualChip(mMutualSelected: Boolean) {
        this.mMutualSelected = mMutualSelected
    }

    /**
     * getItemViewType turns the last position into the footer while dataList.size is below this
     * total. Example: 20 records with a total of 45 makes position 19 the footer. The default 0
     * never shows a footer.
     */
    fun setTotalCount(mTotalCount: Int) {
        this.mTotalCount = mTotalCount
    }

    /**
     * TABTYPE feeds both holder creation and binding, so call this before the list lays out.
     */
    fun setTabType(TabType: Int) {
        TABTYPE = TabType
    }

    /**
     * Conversation row. bind sets only the data-binding variable, and onBindViewHolder sets
     * everything else by hand. The companion handlers cast holders to this class to reach
     * mbProfileImage.
     */
    class ItemHolder(val binding: AdapMailboxRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MailBoxRecord) {
            binding?.setItemBinding(item)
        }
    }

    /**
     * Declined-tab promo. Its promoBtnPhoto opens the add-photo dialog.
     */
    class DeclinedHeader(val binding: InboxDeclinedPromoBinding?) : RecyclerView.ViewHolder(binding!!.root)

    /**
     * Assisted declined promo. Its layout shows the decrypted assist contact number and starts the
     * call flow.
     */
    class DeclinedAssitedHeader(val binding : InboxDeclinedAssistPromoBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Add-photo promo for the sent tab, filled from mHeaderList.
     */
    class AWPhotoHeader(val binding: AwreplyAddphotoBinding?) : RecyclerView.ViewHolder(binding!!.root)

    /**
     * Pending-tab header that shows the highlight count.
     */
    class PendingHeader(val binding: AdapMbPendingHeaderBinding?) : RecyclerView.ViewHolder(binding!!.root)

    /**
     * Upgrade promo used on tabs other than pending, declined and sent.
     */
    class FreeMemberPromoHeader(val binding: HeaderListItemBinding?) : RecyclerView.ViewHolder(binding!!.root)

    /**
     * Female-safety banner. A tap switches to the premium tab.
     */
    class FemalesafetyBanner(val binding: FemaleSafetyBannerLayoutBinding?) : RecyclerView.ViewHolder(binding!!.root)

    /**
     * End-of-results card, used for records whose PROFILESTATUS is 999.
     */
    class VhEndOfResults(val binding: VhMailEndOfResultsBinding?) : RecyclerView.ViewHolder(binding!!.root)

    /**
     * Holds the CBS banner. Its text, logo and button are set in onBindViewHolder after rowCBSData
     * is bound.
     */
    class CBSBanner(val binding: CbsBannerLayoutBinding?) : RecyclerView.ViewHolder(binding!!.root) {

        fun bind(item: MailBoxRecord) {
            binding?.rowCBSData = item
        }
    }
    /**
     * Identity-badge row. onBindViewHolder adds its date, unread colour and click listener.
     */
    class IdentityBadgeHolder(val binding: AdapMailboxIdentityBadgeBinding?) : RecyclerView.ViewHolder(binding!!.root) {

        fun bind(item: MailBoxRecord) {
            binding?.rowData = item
        }
    }




    /**
     * Server-side total count, compared with dataList.size to decide whether the last position is
     * the footer.
     */
    private var mTotalCount: Int = 0
    private var mMutualSelected: Boolean = false
    /**
     * Overwritten by the secondary constructor before any row binds.
     */
    private var mIdentityBadge: String = ""

    /** Opens one of the member's own screens (the add-photo header opens MY_PHOTO). */
    interface ProfileScreenInterface {
        /**
         * The add-photo button calls this with the nav-profile icon, screen "MY_PHOTO", position
         * -1, fromMailbox true, replace false, and nulls for data, extra and tag.
         */
        fun showProfileScreen(icon: Int, data: Any?, screen: String, extra: Any?, position: Int, fromMailbox: Boolean, replace: Boolean, tag: String?)
    }

    /** Switches the mailbox to another tab (the female-safety banner goes to the premium tab). */
    interface TabPositionCallBack {
        fun getActionTabPosition(tabIndex: Int)
    }

    /**
     * Must be set before the add-photo button is tapped, because the click applies !! to it.
     */
    var mProfileScreenInterface: ProfileScreenInterface? = null
    /**
     * Must be set before the female-safety banner is tapped, because its click applies !! to it.
     */
    var tabPositionCallBack: TabPositionCallBack? = null
    /**
     * Set by the secondary constructor. Handlers call it with ?., so when it is null, taps do
     * nothing.
     */
    private var mListener: OnItemClickListener? = null
    private var mRobotoRegular: Typeface? = null



    /**
     * Builds "label + space + number" and styles only the number as an orange, underline-free link
     * that dials through ACTION_VIEW with a tel: URI. Example: label "Call" (4 chars) and number
     * "12345" give "Call 12345" with charIndex 5, so the spans cover "12345". emailId!! throws
     * when the label is null.
     */
    private fun autoLinkNoUnderline(mailMessageTv: TextView?, emailId: String?, communicationId: String?) {

        // The link starts one character after the label, skipping the space added below.
        val charIndex = emailId!!.length + 1
        val textSpannedMail: SpannableString = SpannableString(emailId + ' ' + communicationId)

        // Click handler for the linked part that follows the label
        val redirect = object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    // A missing dialer throws ActivityNotFoundException, which is swallowed, so
                    // the tap does nothing.
                    context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("tel:$communicationId")))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
        // The span runs from charIndex to the end, so text typed at the end would be included in
        // it while text typed at the start would not.
        textSpannedMail.setSpan(redirect, charIndex, textSpannedMail.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val url = textSpannedMail.toString()
        textSpannedMail.setSpan(URLSpanNoUnderline(url), charIndex, textSpannedMail.length, 0)
        val linkColor: Int = ContextCompat.getColor(context!!, R.color.bm_orange)
        textSpannedMail.setSpan(ForegroundColorSpan(linkColor), charIndex, textSpannedMail.length, 0)

        // ClickableSpan gets taps only when the TextView uses LinkMovementMethod.
        mailMessageTv?.setMovementMethod(LinkMovementMethod.getInstance());
        mailMessageTv?.setText(textSpannedMail, TextView.BufferType.SPANNABLE);
    }




    // Click handlers for the rows and promo banners bound in onBindViewHolder.

    private fun setImage(record: MailBoxRecord, holder: ItemHolder) {
        // Shows the seen icon, seen text and separator only when the record's COMTYPE is in
        // AppState's COMTYPE list and COMSTATUS is not 1. Every other path sets all three to GONE,
        // so a recycled row never keeps a previous record's indicator. The seen text is
        // mb_seen_her or mb_seen_him depending on the check below.
        if (AppState.getInstance().COMTYPE.contains(record.COMTYPE)) {
            if (record.COMSTATUS != 1) {
                holder.binding?.mbSeenImg?.visibility = View.VISIBLE
                holder.binding?.mbSeenTxt?.visibility = View.VISIBLE
                if (android.support.v4.media.session.a.s("M")) {
                    holder.binding?.mbSeenTxt?.text = context?.getString(R.string.mb_seen_her)
                } else {
                    holder.binding?.mbSeenTxt?.text = context?.getString(R.string.mb_seen_him)
                }
                holder.binding?.mbDateSepartorLine?.visibility = View.VISIBLE
            } else {
                holder.binding?.mbSeenImg?.visibility = View.GONE
                holder.binding?.mbSeenTxt?.visibility = View.GONE
                holder.binding?.mbDateSepartorLine?.visibility = View.GONE
            }
        } else {
            holder.binding?.mbSeenImg?.visibility = View.GONE
            holder.binding?.mbSeenTxt?.visibility = View.GONE
            holder.binding?.mbDateSepartorLine?.visibility = View.GONE
        }

        // The Glide placeholder and error image: the female avatar when the member's gender is
        // "M", otherwise the male avatar.
        val iloader = if(AppState.getInstance().memberGender == "M") R.drawable.ic_female_avatar_bg else R.drawable.ic_male_avatar_bg

        // Photo is shown only for inactive, status 6 or status 3 profiles that are not unverified and unblocked.
        if ((record.PROFILE!!.PROFILESTATUS <= 0 || (record.PROFILE?.PROFILESTATUS == 6) || (record.PROFILE?.PROFILESTATUS == 3)) && !(record.PROFILE!!.PHONEVERIFIED != null && record.PROFILE!!.PHONEVERIFIED.equals("N") && record.PROFILE!!.BLOCKED != null && !record.PROFILE!!.BLOCKED.equals("Y", ignoreCase = true))) {
            // A photo is loaded only when PHOTOAVAILABLE is "Y" and THUMBNAME is non-empty. Every
            // other path sets a default avatar resource, so a recycled row is always given a new
            // image.
            if ((record.PROFILE?.PHOTOAVAILABLE) != null && record.PROFILE?.PHOTOAVAILABLE.equals("Y")) {
                if (record.PROFILE!!.THUMBNAME.isEmpty()) {
                    if (android.support.v4.media.session.a.s("M")) {
                        holder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_female_avatar_bg)
                    } else {
                        holder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_male_avatar_bg)
                    }
                } else {
                    // THUMBNAME is the image source, with iloader shown both while loading and on
                    // failure.
                    Constants.loadGlideImage(context, record.PROFILE!!.THUMBNAME, holder.binding?.mbProfileImage, iloader, iloader, 1)
                }
            } else {
                if (android.support.v4.media.session.a.s("M")) {
                    holder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_female_avatar_bg)
                } else {
                    holder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_male_avatar_bg)
                }
            }
        } else {
            if (android.support.v4.media.session.a.s("M")) {
                holder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_female_avatar_bg)
            } else {
                holder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_male_avatar_bg)
            }
        }


    }






    /**
     * Holds every row, including the header, banner, footer and end-of-results records. It is the
     * same list object the caller passed in.
     */
    private lateinit var dataList: ArrayList<MailBoxRecord>











    /**
     * Dispatches on the holder's class. Every position, including header and footer, reads its
     * MailBoxRecord from dataList. Holders are recycled, so each branch resets what an earlier
     * record may have changed before applying this record's state.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(itemHolder: RecyclerView.ViewHolder, i1: Int) {
        val item = dataList[i1]
        if (itemHolder is ItemHolder) {
            itemHolder.bind(item)
            // The counter excludes the conversation the row already shows. Example: 3 gives "+2"
            // with more_conversations, 2 gives "+1" with more_conversation, and 1 or 0 hides the
            // text.
            val comTotal = item.getCOMTOTALACTION() - 1
            if (comTotal > 0) {
                itemHolder.binding?.mbMoreConTxt?.visibility = View.VISIBLE
                if (comTotal == 1)
                    itemHolder.binding?.mbMoreConTxt?.text =  Constants.fromAppHtml("+" + comTotal + " " + context?.getString(R.string.more_conversation))
                else
                    itemHolder.binding?.mbMoreConTxt?.text =  Constants.fromAppHtml("+" + comTotal + " " + context?.getString(R.string.more_conversations))
            } else
                itemHolder.binding?.mbMoreConTxt?.visibility = View.GONE
            // setName runs after the counter and can hide mbMoreConTxt for deleted or unverified
            // profiles. Swapping the order would let the counter reappear on those rows.
            setName(item, itemHolder)
            setImage(item, itemHolder)
            // Baseline for a recycled row: unblock hidden, row enabled and opaque, regular type.
            // The blocked branch below changes these again.
            itemHolder.binding?.mbUnBlock?.visibility = View.GONE
            itemHolder.binding?.mbChildParentLay?.isEnabled = true
            itemHolder.binding?.mbChildParentLay?.isClickable = true
            itemHolder.binding?.mbChildParentLay?.alpha = 1.0f
            itemHolder.binding?.mbMessageTxt?.typeface = mRobotoRegular
            itemHolder.binding?.mbComHeadingTxt?.typeface = mRobotoRegular

            // Unread rows on the pending tab are bold. Their background is the RM gradient when
            // RMCOMMUNICATION is non-empty, and the unread colour otherwise.
            if (item.getCOMSTATUS() == 1 && TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                itemHolder.binding?.mbMessageTxt?.typeface = mRobotoBold
                itemHolder.binding?.mbComHeadingTxt?.typeface = mRobotoBold
                if (item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION() != null && item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION() != "") {
                    itemHolder.binding?.mbParentLay?.setBackgroundResource(R.drawable.rm_mailbox_gradient)
                } else {
                    itemHolder.binding?.mbParentLay?.setBackgroundColor(
                        ContextCompat.getColor(context!!, R.color.mailbox_unread_color)
                    )
                }
            } else {
                // Other tabs start from a white background. Unread rows whose COMTYPE is not in
                // AppState's COMTYPE list are still styled as unread.
                itemHolder.binding?.mbMessageTxt?.typeface = mRobotoRegular
                itemHolder.binding?.mbComHeadingTxt?.typeface = mRobotoRegular

                itemHolder.binding?.mbParentLay?.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.white
                    )
                )
                if (!AppState.getInstance().COMTYPE.contains(item.getCOMTYPE()) && item.getCOMSTATUS() == 1) {
                    itemHolder.binding?.mbMessageTxt?.typeface = mRobotoBold
                    itemHolder.binding?.mbComHeadingTxt?.typeface = mRobotoBold
                    if (item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION() != null && item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION() != "") {
                        itemHolder.binding?.mbParentLay?.setBackgroundResource(R.drawable.rm_mailbox_gradient)
                    } else {
                        itemHolder.binding?.mbParentLay?.setBackgroundColor(
                            ContextCompat.getColor(context!!, R.color.mailbox_unread_color)
                        )
                    }
                }
            }

            // The heading comes from COMACTIONHEADING, then falls back to RMRESPOND, and is hidden
            // when both are empty.
            if (item.getCOMACTIONHEADING() != null && item.getCOMACTIONHEADING() != "") {
                itemHolder.binding?.mbComHeadingTxt?.visibility = View.VISIBLE
                itemHolder.binding?.mbComHeadingTxt?.setText(item.getCOMACTIONHEADING())
            } else if ( item.getCOMMUNICATIONACTION() != null && item.getCOMMUNICATIONACTION()?.getRMRESPOND() != null && item.getCOMMUNICATIONACTION()?.getRMRESPOND() != "" ) {
                itemHolder.binding?.mbComHeadingTxt?.visibility = View.VISIBLE
                itemHolder.binding?.mbComHeadingTxt?.text = item.getCOMMUNICATIONACTION()?.getRMRESPOND()
            } else {
                itemHolder.binding?.mbComHeadingTxt?.visibility = View.GONE
            }
            // This sets alpha after the 1.0 baseline, so selected rows show at 0.2. The blocked
            // branch can set 0.2 again later.
            if (item.isSelected()) {
                itemHolder.binding?.mbChildParentLay?.setAlpha(.2f)
            } else {
                itemHolder.binding?.mbChildParentLay?.setAlpha(1f)
            }

            // onMailLongClickAction returns true, which consumes the long press so no click
            // follows it. The listeners capture i1 at bind time, so rows must be rebound after
            // inserts or removals for taps to report the right position.
            itemHolder.binding?.let {
                it.mbChildParentLay?.setOnLongClickListener {view->
                    onMailLongClickAction(this, i1, view)
                }
            }
            itemHolder.binding?.let {
                // Tapping the whole row goes to CallHistoryClickListener with this adapter, the
                // position, the record, the holder and the flag 1.
                it.mbChildParentLay?.setOnClickListener(CallHistoryClickListener(this, i1, item, itemHolder, 1))
            }

            // Only these communication types show the message preview
            when (Integer.parseInt(item.getCOMTYPE())) {
                // Integer.parseInt throws when COMTYPE is not numeric. Line breaks and <br> are
                // removed, so the preview stays on one line. Example: a 75-character message shows
                // its first 60 characters in quotes followed by inbox_more_read, while a
                // 40-character message shows whole in quotes.
                1, 2, 3, 4, 5, 6, 15, 16, 167, 168 -> {
                    if (item.getCOMACTIONCONTENT() != null && item.getCOMACTIONCONTENT()!!.isNotEmpty()) {
                        itemHolder.binding?.mbMessageTxt?.visibility = View.VISIBLE
                        var text = item.getCOMACTIONCONTENT()!!
                        if (text.contains("\n") || text.contains("<br>")) {
                            text = text.replace("\n", "")
                            text = text.replace("<br>", "")
                        }

                        if (text.length > 60) {
                            text = "\"" + text.substring(0, 60) + "\""
                            itemHolder.binding?.mbMessageTxt?.text = Constants.fromAppHtml(text + context?.getString(R.string.inbox_more_read))
                        } else
                            itemHolder.binding?.mbMessageTxt?.text  = Constants.fromAppHtml("\"$text\"")
                    } else
                        itemHolder.binding?.mbMessageTxt?.visibility = View.GONE
                }
                else -> {
                    itemHolder.binding?.mbMessageTxt?.visibility = View.GONE
                }
            }

            // The row date is shown with a leading "- ".
            itemHolder.binding?.mbDateTxt?.text = "- " + item.getCOMDATETIME()

            // Action buttons are hidden for other profile statuses and for unblocked profiles with an unverified phone
            if ((item.getPROFILE()!!.getPROFILESTATUS() <= 0 || item.getPROFILE()!!.getPROFILESTATUS() == 6
                        || item.getPROFILE()!!.getPROFILESTATUS() == 3)
                && !(item.getPROFILE()!!.phoneverified != null && item.getPROFILE()!!.phoneverified.equals("N", ignoreCase = false)
                        && item.getPROFILE()!!.blocked != null && !item.getPROFILE()!!.blocked.equals("Y", ignoreCase = true))) {
                // A primary action id above 0 shows the bottom bar. The pending tab uses its own
                // button pair, and the other tabs use mbPrimaryAction.
                if (item.getCOMMUNICATIONACTION()!!.primaryaction.id > 0) {
                    itemHolder.binding?.mbBottomBtnLay?.visibility = View.VISIBLE
                    if (TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                        itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.VISIBLE
                        itemHolder.binding?.mbPrimaryAction?.visibility = View.GONE
                    } else {
                        itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.GONE
                        itemHolder.binding?.mbPrimaryAction?.visibility = View.VISIBLE
                    }

                    // An unblocked profile gets trimmed labels and live listeners. The primary
                    // buttons pass flag 1 and the more-conversations text passes 0.
                    if (item.getPROFILE()!!.blocked != null && !item.getPROFILE()!!.blocked.equals("Y", ignoreCase = true)) {
                        itemHolder.binding?.mbPendingPrimaryAction?.text = item.getCOMMUNICATIONACTION()!!.primaryaction.label.trim().toString()
                        itemHolder.binding?.mbPrimaryAction?.text = item.getCOMMUNICATIONACTION()!!.primaryaction.label.trim().toString()
                        itemHolder.binding?.mbPendingPrimaryAction?.setOnClickListener(MailBoxRecordClickListener(this, i1, item, itemHolder, 1))
                        itemHolder.binding?.mbPrimaryAction?.setOnClickListener(MailBoxRecordClickListener(this, i1, item, itemHolder, 1))
                        itemHolder.binding?.mbMoreConTxt?.setOnClickListener(MailBoxRecordClickListener(this, i1, item, itemHolder, 0))
                        itemHolder.binding?.mbMessageTxt?.setOnClickListener(MailBoxRecordTapListener(this, i1, item, itemHolder, 1))
                    } else if (item.getPROFILE()!!.blocked != null && item.getPROFILE()!!.blocked.equals("Y", ignoreCase = true)) {
                        // A blocked profile dims the row, hides the primary buttons, disables the
                        // row and shows only the unblock button.
                        itemHolder.binding?.mbChildParentLay?.alpha = 0.2f
                        itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.GONE
                        itemHolder.binding?.mbPrimaryAction?.visibility = View.GONE
                        itemHolder.binding?.mbUnBlock?.visibility = View.VISIBLE
                        itemHolder.binding?.mbChildParentLay?.isEnabled = false
                        itemHolder.binding?.mbChildParentLay?.isClickable = false
                        // Unblock goes through onUnblockProfileClick to mListener.unBlockProfile
                        // with the bound position.
                        itemHolder.binding?.mbUnBlock?.setOnClickListener { onUnblockProfileClick(this, i1, it) }
                        // The empty listeners replace any left by an earlier bind of this recycled
                        // holder, so taps do nothing.
                        itemHolder.binding?.mbMoreConTxt?.setOnClickListener { }
                        itemHolder.binding?.mbMessageTxt?.setOnClickListener { }
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the buttons' space in the layout when there
                    // is no primary action.
                    itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.INVISIBLE
                    itemHolder.binding?.mbPrimaryAction?.visibility = View.INVISIBLE
                    itemHolder.binding?.mbPendingPrimaryAction?.setOnClickListener { }
                    itemHolder.binding?.mbPrimaryAction?.setOnClickListener { }
                    itemHolder.binding?.mbPendingPrimaryAction?.setOnClickListener(CallHistoryClickListener(this, i1, item, itemHolder, 0))
                    itemHolder.binding?.mbPrimaryAction?.setOnClickListener(MailBoxRecordTapListener(this, i1, item, itemHolder, 0))
                    itemHolder.binding?.mbMoreConTxt?.setOnClickListener(MailBoxRecordClickListener(this, i1, item, itemHolder, 0))
                    itemHolder.binding?.mbMessageTxt?.setOnClickListener(MailBoxRecordTapListener(this, i1, item, itemHolder, 1))
                }
                // One secondary button pair serves the whole list, so each loop pass overwrites
                // the previous one and the last action decides its label, colour and listener.
                // Example: [id 13 "Reply", id 5 ""] ends with the empty label, leaving both
                // buttons invisible with no-op listeners. Ids 13, 18 and 30 get the orange style.
                for (secondary in item.getCOMMUNICATIONACTION()!!.secondaryaction) {
                    if (secondary.label.length > 0) {
                        if (TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                            itemHolder.binding?.mbPendingSecondaryAction?.visibility = View.VISIBLE
                            itemHolder.binding?.mbSecondaryAction?.visibility = View.GONE
                            if (secondary.id == 13 || secondary.id == 18 || secondary.id == 30) {
                                itemHolder.binding?.mbPendingSecondaryAction?.setTextColor(ContextCompat.getColor(context!!, R.color.bm_orange))
                                itemHolder.binding?.mbPendingSecondaryAction?.setBackgroundResource(R.drawable.mb_secondary_btn_orange_bg)
                            } else {
                                itemHolder.binding?.mbPendingSecondaryAction?.setTextColor(ContextCompat.getColor(context!!, R.color.mat_font_subtitle))
                                itemHolder.binding?.mbPendingSecondaryAction?.setBackgroundResource(R.drawable.mb_secondary_btn_bg)
                            }
                        } else {
                            itemHolder.binding?.mbPendingSecondaryAction?.visibility = View.GONE
                            itemHolder.binding?.mbSecondaryAction?.visibility = View.VISIBLE
                            if (secondary.id == 13 || secondary.id == 18 || secondary.id == 30) {
                                itemHolder.binding?.mbSecondaryAction?.setTextColor(ContextCompat.getColor(context!!, R.color.bm_orange))
                                itemHolder.binding?.mbSecondaryAction?.setBackgroundResource(R.drawable.mb_secondary_btn_orange_bg)
                            } else {
                                itemHolder.binding?.mbSecondaryAction?.setTextColor(ContextCompat.getColor(context!!, R.color.mat_font_subtitle))
                                itemHolder.binding?.mbSecondaryAction?.setBackgroundResource(R.drawable.mb_secondary_btn_bg)
                            }
                        }
                        // The listeners are attached before the blocked check, and the else branch
                        // below replaces them with no-ops.
                        itemHolder.binding?.mbPendingSecondaryAction?.setOnClickListener(MailBoxSecondaryActionListener(this, i1, item, secondary, itemHolder))
                        itemHolder.binding?.mbSecondaryAction?.setOnClickListener(MailBoxSecondaryActionListener(this, i1, item, secondary, itemHolder))

                        var secAction: String
                        // The label shows only when BLOCKED is non-null and not "Y". A null
                        // BLOCKED also falls through to the hidden, no-op state.
                        if ((item.getPROFILE()!!.blocked != null && !item.getPROFILE()!!.blocked.equals("Y", ignoreCase = true))) {
                            secAction = secondary.label.trim()
                            itemHolder.binding?.mbPendingSecondaryAction?.text = secAction
                            itemHolder.binding?.mbSecondaryAction?.text = secAction
                        } else {
                            itemHolder.binding?.mbPendingSecondaryAction?.visibility = View.INVISIBLE
                            itemHolder.binding?.mbSecondaryAction?.visibility = View.INVISIBLE
                            itemHolder.binding?.mbPendingSecondaryAction?.setOnClickListener { }
                            itemHolder.binding?.mbSecondaryAction?.setOnClickListener { }
                        }
                    } else {
                        itemHolder.binding?.mbPendingSecondaryAction?.visibility = View.INVISIBLE
                        itemHolder.binding?.mbSecondaryAction?.visibility = View.INVISIBLE
                        itemHolder.binding?.mbPendingSecondaryAction?.setOnClickListener { }
                        itemHolder.binding?.mbSecondaryAction?.setOnClickListener { }
                    }
                }

                // The bar is hidden only when the first secondary action has id 0 and the primary
                // id is also 0. Example: secondary [id 0] with primary 0 hides it, while secondary
                // [id 13] with primary 0 shows it. This overrides the visibility set earlier.
                if (item.getCOMMUNICATIONACTION()!!.secondaryaction.size > 0 && item.getCOMMUNICATIONACTION()!!.secondaryaction[0].id == 0) {
                    if (item.getCOMMUNICATIONACTION()!!.primaryaction.id == 0) {
                        itemHolder.binding?.mbBottomBtnLay?.visibility = View.GONE
                    } else {
                        itemHolder.binding?.mbBottomBtnLay?.visibility = View.VISIBLE
                    }
                } else {
                    itemHolder.binding?.mbBottomBtnLay?.visibility = View.VISIBLE
                }

            } else {
                // Profiles outside the status test above get no action buttons at all.
                itemHolder.binding?.mbBottomBtnLay?.visibility = View.GONE
            }

            // The prime label shows when PRIMETAG is non-null and non-zero, and its text is parsed
            // as HTML.
            if (item.getPROFILE()?.getPRIMETAG() != null && item.getPROFILE()?.getPRIMETAG() != 0) {
                itemHolder.binding?.tvPrimeLbl?.visibility = View.VISIBLE
                itemHolder.binding?.tvPrimeLbl?.text = Constants.fromAppHtml(item.getPROFILE()?.getPRIMETAGTEXT())
            } else {
                itemHolder.binding?.tvPrimeLbl?.visibility = View.GONE
            }

            // The assisted block appears when RMCOMMUNICATION is non-empty. The contact line comes
            // from autoLinkNoUnderline with REACHOUTRM as the label and RMNUMBER as the number.
            // The logo is RMIMG, with ic_rm_app_logo as placeholder, or ic_rm_app_logo alone when
            // RMIMG is blank.
            if (item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION() != null && item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION() != "") {
                itemHolder.binding?.cnslRMView?.visibility = View.VISIBLE
                itemHolder.binding?.tvRMContact?.visibility = View.VISIBLE
                itemHolder.binding?.tvAssistedTitle?.text = item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION()
                autoLinkNoUnderline(itemHolder.binding?.tvRMContact,item.getCOMMUNICATIONACTION()?.getREACHOUTRM(),item.getCOMMUNICATIONACTION()?.getRMNUMBER())
                if (item.getCOMMUNICATIONACTION()?.getRMIMG() != null && item.getCOMMUNICATIONACTION()?.getRMIMG()?.trim().toString() != ""){
                    Glide.with(context!!).load(item.getCOMMUNICATIONACTION()?.getRMIMG()).placeholder(R.drawable.ic_rm_app_logo).into(itemHolder.binding!!.ivAssistedLogo)
                }else {
                    Glide.with(context!!).load(R.drawable.ic_rm_app_logo).into(itemHolder.binding!!.ivAssistedLogo)
                }
            } else {
                itemHolder.binding?.cnslRMView?.visibility = View.GONE
                itemHolder.binding?.tvRMContact?.visibility = View.GONE
            }
        } else if (itemHolder is LoadMoreHolder) {
            // The footer only makes its loadMoreTabView visible.
            itemHolder.binding?.loadMoreTabView?.visibility = View.VISIBLE
        } else if (itemHolder is IdentityBadgeHolder) {
            // The identity row shows COMDATE and uses the unread colour when COMSTATUS is 1, white
            // otherwise. A tap goes to MailBoxNotesClickListener with the position and 0.
            itemHolder.bind(item)
            itemHolder.binding?.identityBadgeTime?.text = "- " + item.getCOMDATE()
            itemHolder.binding?.let {it->
                if (item.getCOMSTATUS() == 1)
                    it.identityParentRow?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.mailbox_unread_color))
                else
                    it.identityParentRow?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
                it.identityParentRow?.setOnClickListener(MailBoxNotesClickListener(this, i1, 0))
            }

        } else if (itemHolder is CBSBanner) {
            itemHolder.bind(item)
            // The promo text is parsed as HTML. The button text and logo come from the record's
            // CBSBANNER, and the button opens CBSLANDINGURL through openProfile.
            itemHolder.binding?.identityMessageTxt?.text = Constants.fromAppHtml("${item.getCBSBANNER()?.PROMOCONTENT}")
            itemHolder.binding?.buttonTxt?.text = "${item.getCBSBANNER()?.PROMOCONTENTCTA}"
            Constants.loadGlideImage(context,item.getCBSBANNER()?.CBSLOGO,itemHolder.binding?.mbProfileImage,-1,-1,1)
            itemHolder.binding?.buttonTxt?.setOnClickListener { openProfile(item, this, it) }
        } else if (itemHolder is PendingHeader) {
            // The count is read from "PENDINGHIGHLIGHT_CNT" with default 0. Example: 12 uses
            // pending_header_new_txt, 5 uses pending_header, and 0 or less leaves the text
            // unchanged.
            val pendingCount = SharedHelpers.getStoredValue(0,"PENDINGHIGHLIGHT_CNT", "null cannot be cast to non-null type kotlin.Int") as Int
            if (pendingCount > 10){
                itemHolder.binding?.contentHeader?.text =  Constants.fromAppHtml(String.format(context!!.getString(R.string.pending_header_new_txt),pendingCount))
            }else if (pendingCount > 0 ) {
                itemHolder.binding?.contentHeader?.text = Constants.fromAppHtml(String.format(context!!.getString(R.string.pending_header),pendingCount))
            }
            // The highlight image comes from the header record's BUTTON field. A tap goes to
            // MailBoxItemClickListener with 0.
            Constants.loadGlideImage(context,item.getBUTTON(),itemHolder.binding?.mbHighlighterImg,-1,-1,1)
            itemHolder.binding?.penidngHeaderLay?.setOnClickListener(MailBoxItemClickListener(this, 0))
        }else if (itemHolder is FreeMemberPromoHeader) {
            // For a four-entry list: [0] banner text, [1] upgrade text, [2] banner image, [3]
            // button image. Any other size shows the video promo using [0], so the list needs at
            // least one entry, or indexing throws.
            if (mHeaderList != null) {
                if (mHeaderList!!.size == 4) {
                    itemHolder.binding?.videopromolay?.visibility = View.GONE
                    itemHolder.binding?.acceptpaidpromo?.visibility = View.VISIBLE
                    if (mHeaderList!![0].isNotEmpty()) {
                        itemHolder.binding?.bannertext?.text =  Constants.fromAppHtml(mHeaderList!![0])
                        itemHolder.binding?.bannertext?.visibility = View.VISIBLE
                    }
                    if (mHeaderList!![1].isNotEmpty()) {
                        itemHolder.binding?.upgradetxt?.text =  Constants.fromAppHtml(mHeaderList!![1])
                        itemHolder.binding?.upgradetxt?.visibility = View.VISIBLE
                    }
                    Constants.loadGlideImage(context,mHeaderList!![3],  itemHolder.binding?.upgradeButton,-1,-1,1)

                    Constants.loadGlideImage(context,mHeaderList!![2],  itemHolder.binding?.bannerimg,-1,-1,1)

                    itemHolder.binding?.upgradeButton?.setOnClickListener(MailBoxItemClickListener(this, 2))
                } else {
                    itemHolder.binding?.videopromolay?.visibility = View.VISIBLE
                    itemHolder.binding?.acceptpaidpromo?.visibility = View.GONE
                    Constants.loadGlideImage(context,mHeaderList!![0],  itemHolder.binding?.Videopromo,-1,-1,1)

                    // The video promo opens UpgradeMain only when this check passes. Otherwise its
                    // listener is removed, so a recycled header cannot keep an old one.
                    if ( X.s("F") ){
                        itemHolder.binding?.videopromolay?.setOnClickListener { onUpgradeClick(this, it) }
                    } else {
                        itemHolder.binding?.videopromolay?.setOnClickListener ( null )
                    }
                }
            }
        } else if (itemHolder is AWPhotoHeader) {
            // Needs at least two entries. [0] is the promo text, and [1] is a photo URL or, when
            // empty, the opposite-gender avatar, chosen the same way as iloader.
            if (mHeaderList != null) {
                itemHolder.binding?.promoTxt1?.text = Constants.fromAppHtml(mHeaderList!![0])
                if (mHeaderList!![1].isNotEmpty()) {
                   Constants.loadGlideImage(context,mHeaderList!![1],itemHolder.binding?.memImagePhoto,-1,-1,1)
                } else {
                    val imgRes = if (AppState.getInstance().memberGender == "M") R.drawable.ic_female_avatarvc else R.drawable.ic_male_avatarvc
                    itemHolder.binding?.memImagePhoto?.setImageResource(imgRes)
                }
                itemHolder.binding?.promoPhotoBtn?.setOnClickListener {
                    mProfileScreenInterface!!.showProfileScreen(R.drawable.ic_nav_profile_icon, null, "MY_PHOTO", null,
                        -1, true, false, null)
                }
            }
        } else if (itemHolder is DeclinedAssitedHeader) {
            // The stored contact number goes through Constants.getDecryptText before it is shown
            // in assist_decline_cta_txt. It is then handed to the click dispatcher inside a
            // Ref.ObjectRef.
            PreferenceStore.init()
            var contact = PreferenceStore.getString("", "AssistContactno") as String
            contact = Constants.getDecryptText(contact)
            itemHolder.binding?.consultation?.text = context?.getString(R.string.assist_decline_cta_txt,contact)

            itemHolder.binding?.inboxDecAssistLay?.setOnClickListener(ViewClickDispatcher(itemHolder, Ref.ObjectRef<String>().also { it.element = contact }, this, 0))
        } else if (itemHolder is DeclinedHeader) {
            // The declined promo's photo button opens MailBoxActionUtil's add-photo dialog.
            itemHolder.binding?.let { it ->
                it.promoBtnPhoto?.setOnClickListener { onAddPhotoAction(this, it) }
            }
        }else if (itemHolder is FemalesafetyBanner) {
            // The "served" analytics event is sent on every bind, so scrolling the banner back
            // into view sends it again.
            Constants.loadGlideImage(context,AppState.getInstance().fms_milboxBanner,itemHolder.binding?.ivFemalesafety,0,0,1)
            AnalyticsManager.sendEvent("FemaleSafety-"+context!!.resources.getString(R.string.app_name), "FamaleSafetySource", "WCSM-Inbox-Served" );
            itemHolder.binding?.ivFemalesafety?.setOnClickListener { tabPositionCallBack!!.getActionTabPosition(Constants.TABTYPE_INDEX_PREMIUM)
                AnalyticsManager.sendEvent("FemaleSafety-"+context!!.resources.getString(R.string.app_name),"Inbox -> Premium Tab" ,"Inbox" ) }

        } else if (itemHolder is VhEndOfResults) {
            // Title and content are parsed as HTML. The action row shows only when the content is
            // non-blank, and it dispatches through Util.ActionClickListener with 12.
            itemHolder.binding?.tvTitle?.text = Constants.fromAppHtml(item.getPROFILE()?.getENDRESULTTITLE())
            itemHolder.binding?.tvActionContent1?.text = Constants.fromAppHtml(item.getPROFILE()?.getENDRESULTCONETENT())
            if (item.getPROFILE()?.getENDRESULTCONETENT() != null && item.getPROFILE()?.getENDRESULTCONETENT()?.trim().toString() != "") {
                itemHolder.binding?.rlAction1?.visibility = View.VISIBLE
            }else{
                itemHolder.binding?.rlAction1?.visibility = View.GONE
            }
            itemHolder.binding?.rlAction1?.setOnClickListener(Util.ActionClickListener(this, 12))
        }
    }

    /**
     * Fills the name area of a conversation row: verification badge, second tag, a summary line
     * after the id, and either the name or a deleted-profile notice. It starts by making every
     * piece visible, because the notice branches hide them on recycled rows.
     */
    private fun setName(mailBoxRecord: MailBoxRecord, holder: ItemHolder) {
        holder?.binding?.mbNameTxt?.visibility = View.VISIBLE
        holder?.binding?.mbMatriIDTxt?.visibility = View.VISIBLE
        holder?.binding?.mbContentLay?.visibility = View.VISIBLE
        holder?.binding?.mbVerifyTag?.visibility = View.VISIBLE
        holder?.binding?.mbSecondTag?.visibility = View.VISIBLE
        // No badge when ADDEDBADGECOUNT is null, blank or "0". "1" gives the single icon and any
        // other value, such as "3", gives the multiple icon.
        if ((mailBoxRecord.PROFILE?.ADDEDBADGECOUNT != null && mailBoxRecord.PROFILE?.ADDEDBADGECOUNT?.trim() != "" && mailBoxRecord.PROFILE?.ADDEDBADGECOUNT != "0")) {
            if (mailBoxRecord.PROFILE?.ADDEDBADGECOUNT == "1") {
                // Single Verify Icon
                holder?.binding?.mbVerifyTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_verified,0,0,0)
            } else {
                // Multiple Verify Icon
                holder?.binding?.mbVerifyTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_muliple_verified,0,0,0)
            }
        } else {
            holder?.binding?.mbVerifyTag?.visibility = View.GONE
        }

        //Badge
        val mutual = if (mailBoxRecord.PROFILE?.MUTUAL != null) mailBoxRecord.PROFILE?.MUTUAL!! else ""
        val usertag = if (mailBoxRecord.PROFILE?.USERTAGTYPE != null) mailBoxRecord.PROFILE?.USERTAGTYPE!! else ""
        val recentJoined = if (mailBoxRecord.PROFILE?.RECENTLYJOINED != null) mailBoxRecord.PROFILE?.RECENTLYJOINED!! else ""
        // Null MUTUAL, USERTAGTYPE and RECENTLYJOINED values are passed as "". Any code other than
        // 1, 2 or 3 hides the tag.
        when (ConstantsNew.defineTag(mutual, usertag, recentJoined, TABTYPE, mMutualSelected)) {
            // Premium tag
            1 -> {
                holder?.binding?.mbSecondTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_premium,0,0,0)
                holder?.binding?.mbSecondTag?.text = mailBoxRecord.PROFILE?.USERTAGTYPE
                holder?.binding?.mbSecondTag?.setTextColor(ContextCompat.getColor(context!!,R.color.prem_nri_txt))
            }
            // Mutual tag
            2 -> {
                holder?.binding?.mbSecondTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_mutual,0,0,0)
                holder?.binding?.mbSecondTag?.text = context?.getString(R.string.mutal)
                holder?.binding?.mbSecondTag?.setTextColor(ContextCompat.getColor(context!!,R.color.mutual_tag_bg))
            }
            // Recently joined tag
            3 -> {
                holder?.binding?.mbSecondTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_recently_joined,0,0,0)
                holder?.binding?.mbSecondTag?.text = context?.getString(R.string.recently_joined)
                holder?.binding?.mbSecondTag?.setTextColor(ContextCompat.getColor(context!!,R.color.recent_tag_bg))
            }
            else -> {
                holder?.binding?.mbSecondTag?.visibility = View.GONE
            }
        }


        var formatContent = ArrayList<String>()
        // Location falls back from city to state to country, and is "" when all three are empty.
        val location = if (mailBoxRecord.PROFILE?.CITY != null && mailBoxRecord.PROFILE?.CITY?.isNotEmpty()!!) mailBoxRecord.PROFILE?.CITY else if (mailBoxRecord.PROFILE?.STATE != null && mailBoxRecord.PROFILE?.STATE?.isNotEmpty()!!) mailBoxRecord.PROFILE?.STATE else if (mailBoxRecord.PROFILE?.COUNTRY != null && mailBoxRecord.PROFILE?.COUNTRY?.isNotEmpty()!!) mailBoxRecord.PROFILE?.COUNTRY else ""
        val Age = if (mailBoxRecord?.PROFILE?.AGENAME != null && mailBoxRecord?.PROFILE?.AGENAME?.isNotEmpty()!!) mailBoxRecord.PROFILE?.AGENAME else ""
        val Height = if (mailBoxRecord.PROFILE?.HEIGHT != null && mailBoxRecord.PROFILE?.HEIGHT?.isNotEmpty()!!) mailBoxRecord.PROFILE?.HEIGHT else ""
        val Religion = if (mailBoxRecord.PROFILE?.CASTE != null && mailBoxRecord.PROFILE?.CASTE?.isNotEmpty()!!) mailBoxRecord.PROFILE?.CASTE else ""
        val Edu = if (mailBoxRecord.PROFILE?.EDUCATION != null && mailBoxRecord.PROFILE?.EDUCATION?.isNotEmpty()!!) mailBoxRecord.PROFILE?.EDUCATION else ""
        val occupation = if (mailBoxRecord.PROFILE?.OCCUPATION != null && mailBoxRecord.PROFILE?.OCCUPATION?.isNotEmpty()!!) mailBoxRecord.PROFILE?.OCCUPATION else ""
        // Income is parsed as HTML first and then turned into text by the string template.
        val income = if (mailBoxRecord.PROFILE?.ANNUALINCOME != null && mailBoxRecord.PROFILE?.ANNUALINCOME?.isNotEmpty()!!) Constants.fromAppHtml(mailBoxRecord.PROFILE?.ANNUALINCOME) else ""
        // The "| " prefix makes the first entry non-empty even with no age. So content is never
        // empty, and removing the trailing comma never indexes -1.
        formatContent.add("| $Age");
        formatContent.add("$Height")
        formatContent.add("$Religion")
        formatContent.add("$Edu")
        formatContent.add("$occupation")
        formatContent.add("$income")
        formatContent.add("$location")

        // Example: age "28 Yrs", height "5 ft" and city "C" build "| 28 Yrs, 5 ft, C, ". trim()
        // drops the last space, so the comma before it is deleted, leaving "| 28 Yrs, 5 ft, C "
        // after the id.
        val content = StringBuilder("");
        for (i in formatContent) {
            if (i.isNotEmpty() && i.length > 0) {
                content.append(i + ", ")
            }
        }
        // Drops the trailing comma of the last entry
        content.deleteCharAt(content.trim().length - 1)
        holder?.binding?.mbMatriIDTxt?.text = mailBoxRecord.PROFILE?.MATRIID + " " + content
        holder?.binding?.mbBlockDelTxt?.visibility = View.GONE

        // Four cases. An active status (0 or below, 6 or 3) that is neither blocked "Y" nor phone
        // "N" shows the name. Blocked "Y" also shows the name, and the row is dimmed later. Phone
        // "N" shows the temporarily-deleted notice. Anything else shows the deleted notice.
        if (!(mailBoxRecord.PROFILE!!.PROFILESTATUS > 0 && mailBoxRecord.PROFILE!!.PROFILESTATUS != 6 && mailBoxRecord.PROFILE!!.PROFILESTATUS != 3)
            && !(mailBoxRecord.PROFILE!!.BLOCKED != null && mailBoxRecord.PROFILE!!.BLOCKED.equals("Y", ignoreCase = false))
            && !(mailBoxRecord.PROFILE!!.PHONEVERIFIED != null && mailBoxRecord.PROFILE!!.PHONEVERIFIED.equals("N", ignoreCase = false))) {
            holder?.binding?.mbContentLay?.visibility = View.VISIBLE
            holder?.binding?.mbNameTxt?.text = Constants.setNameWithBlurEffect(mailBoxRecord.PROFILE!!.NAME, "", 1)
        } else if (mailBoxRecord.PROFILE!!.BLOCKED != null && mailBoxRecord.PROFILE!!.BLOCKED.equals("Y",  ignoreCase = false)) {
            holder?.binding?.mbContentLay?.visibility = View.VISIBLE
            holder?.binding?.mbNameTxt?.text = Constants.setNameWithBlurEffect(mailBoxRecord.PROFILE!!.NAME, "", 1)
        } else if (mailBoxRecord.PROFILE!!.PHONEVERIFIED != null && mailBoxRecord.PROFILE!!.PHONEVERIFIED.equals("N", ignoreCase = false)) {
            holder?.binding?.mbMatriIDTxt?.visibility = View.GONE
            holder?.binding?.mbContentLay?.visibility = View.GONE
            holder?.binding?.mbNameTxt?.visibility = View.GONE
            holder?.binding?.mbMoreConTxt?.visibility = View.GONE
            holder?.binding?.mbVerifyTag?.visibility = View.GONE
            holder?.binding?.mbSecondTag?.visibility = View.GONE
            // Line breaks in the resource become <br>, so they survive the HTML parsing below.
            val content = mailBoxRecord.PROFILE!!.MATRIID + context?.getString(R.string.mailbox_temp_deleted_profile)
            val parsedText = content.replace("\n", "<br>")
            holder?.binding?.mbBlockDelTxt?.visibility = View.VISIBLE
            holder?.binding?.mbBlockDelTxt?.text = Constants.fromAppHtml(parsedText)
        } else {
            holder?.binding?.mbContentLay?.visibility = View.GONE
            holder?.binding?.mbMatriIDTxt?.visibility = View.GONE
            holder?.binding?.mbNameTxt?.visibility = View.GONE
            holder?.binding?.mbMoreConTxt?.visibility = View.GONE
            holder?.binding?.mbVerifyTag?.visibility = View.GONE
            holder?.binding?.mbSecondTag?.visibility = View.GONE
            val content = mailBoxRecord.PROFILE!!.MATRIID + context?.getString(R.string.mailbox_deleted_profile)
            val parsedText = content.replace("\n", "<br>")
            holder?.binding?.mbBlockDelTxt?.text = Constants.fromAppHtml(parsedText)
            holder?.binding?.mbBlockDelTxt?.visibility = View.VISIBLE
        }
    }

    /**
     * The order of the checks decides the row kind: header, identity banner, footer, female-safety
     * banner, end-of-results, CBS, then a conversation. Example: the last of 20 records with a
     * total of 45 becomes the footer even if its FEMALE_BANNER_POS is set, unless it is a header
     * or identity-badge record.
     */
    override fun getItemViewType(position: Int): Int {

      return  if(dataList[position].isHeader) TYPE_HEADER
        else if(dataList[position].TRUSTBADGE != null &&  dataList[position].TRUSTBADGE.equals("1", false) && mIdentityBadge == "0") TYPE_IDENTITY_BANNER
        else if ((dataList.size - 1) == position && dataList.size < mTotalCount) TYPE_FOOTER
        else if(dataList[position].FEMALE_BANNER_POS != 0) TYPE_BANNER
        else if (dataList[position].PROFILE?.PROFILESTATUS == 999) TYPE_END_OF_RESULTS_BANNER
        else if (dataList[position].CBSBANNER != null &&
            PreferenceStore.getValue(false, "CBSBANNER") as Boolean) TYPE_CBS_BANNER
        else TYPE_ITEM
    }

    /**
     * Headers, banners and the footer are records in dataList, so they count as items too.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    companion object {

        @JvmStatic
        fun onMailRowClick(mMailAdapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) {
            // Forwards a row tap with the primary action id and the row's profile image.
            mMailAdapter.mListener?.onAdapItemClick(view, position, profile, profile?.COMMUNICATIONACTION?.PRIMARYACTION!!.ID, (itemHolder as MailBoxItemAdapter.ItemHolder).binding.mbProfileImage)
        }


        @JvmStatic
        fun onMailActionClick(mMailAdapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) {
            mMailAdapter.mListener?.onAdapItemClick(view, position, profile, profile?.COMMUNICATIONACTION?.PRIMARYACTION!!.ID, (itemHolder as MailBoxItemAdapter.ItemHolder).binding.mbProfileImage)
        }

        @JvmStatic
        fun onIdentityBannerClick(mMailAdapter: MailBoxItemAdapter, position: Int, view: View) {
            // Logs the trust-badge promo click first, then reports the position through
            // identityBannerReadTrack.
            AnalyticsManager.sendEvent("TrustBadgePromo", "trust badge promo source", "InboxPen-AddIdBadge-Click")
            mMailAdapter?.mListener?.identityBannerReadTrack(position)
        }

        /**
         * Opens UpgradeMain with "source" "51" on the accepted tab or "54" on the sent tab, and
         * with no extra on other tabs.
         */
        private fun onUpgradeClick(mMailAdapter: MailBoxItemAdapter, v: View) {
            
            val themeView = Intent(mMailAdapter.context, UpgradeMain::class.java)
            if (mMailAdapter.TABTYPE == RequestTypeNew.ACCEPTED_UNIFIED) {
                themeView.putExtra("source", "51")
            } else if (mMailAdapter.TABTYPE == RequestTypeNew.SENT_UNIFIED) {
                themeView.putExtra("source", "54")
            }
            mMailAdapter.context?.startActivity(themeView)
        }


        private fun onMailAvatarClick(mMailAdapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) {
            mMailAdapter.mListener?.onAdapItemClick(view, position, profile, profile?.COMMUNICATIONACTION?.PRIMARYACTION!!.ID, (itemHolder as MailBoxItemAdapter.ItemHolder).binding.mbProfileImage)
        }

        /**
         * Opens the banner's CBSLANDINGURL with ACTION_VIEW.
         */
        private fun onCbsBannerAction(profile: MailBoxRecord, adapter: MailBoxItemAdapter, view: View) {
            val myWebLink = Intent(Intent.ACTION_VIEW)
            myWebLink.data = Uri.parse(profile?.CBSBANNER?.CBSLANDINGURL)
            adapter?.context?.startActivity(myWebLink)
        }

        private fun onPopupHighlightAction(adapter: MailBoxItemAdapter, view: View) {
            adapter?.mListener?.openPopupHighlight()
        }

        private fun onMailMessageAction(adapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) {
            adapter.mListener?.onAdapItemClick(view, position, profile, profile?.COMMUNICATIONACTION?.PRIMARYACTION!!.ID, (itemHolder as ItemHolder).binding.mbProfileImage)
        }

        /**
         * Same launch as onUpgradeClick, preceded by an UpgradePromoBanner analytics event.
         */
        private fun onUpgradePromoBannerAction(adapter: MailBoxItemAdapter, view: View) {
            AnalyticsManager.sendEvent("UpgradePromoBanner", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Clicked")

            val themeView = Intent(adapter.context, UpgradeMain::class.java)
            if (adapter.TABTYPE == RequestTypeNew.ACCEPTED_UNIFIED) {
                themeView.putExtra("source", "51")
            } else if (adapter.TABTYPE == RequestTypeNew.SENT_UNIFIED) {
                themeView.putExtra("source", "54")
            }
            adapter?.context?.startActivity(themeView)
        }

        private fun onAddPhotoAction(adapter: MailBoxItemAdapter, view: View) {
            MailBoxActionUtil.INSTANCE.addPhotoDialog(adapter.context, "")
        }

        /**
         * Returning true consumes the long press, so the row's click listener does not also fire.
         */
        private fun onMailLongClickAction(adapter: MailBoxItemAdapter, position: Int, view: View): Boolean {
            adapter?.mListener?.onLongClick(view, position)
            return true
        }

        private fun onProfileImageAltAction(adapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) {
            adapter.mListener?.onAdapItemClick(view, position, profile, profile?.COMMUNICATIONACTION?.PRIMARYACTION!!.ID, (itemHolder as ItemHolder).binding.mbProfileImage)
        }

        private fun onProfileImageCompactAction(adapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) {
            adapter.mListener?.onAdapItemClick(view, position, profile, profile?.COMMUNICATIONACTION?.PRIMARYACTION!!.ID, (itemHolder as ItemHolder).binding.mbProfileImage)
        }

        private fun onProfileImageAction(adapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) {
            adapter.mListener?.onAdapItemClick(view, position, profile, profile?.COMMUNICATIONACTION?.PRIMARYACTION!!.ID, (itemHolder as ItemHolder).binding.mbProfileImage)
        }

        /**
         * Secondary taps pass the tapped action's ID rather than the primary action id.
         */
        private fun onSecondaryActionAltAction(adapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, records: SecodaryAction, itemHolder: RecyclerView.ViewHolder, view: View) {
            adapter.mListener?.onAdapItemClick(view, position, profile, records.ID, (itemHolder as ItemHolder).binding.mbProfileImage)
        }

        private fun onSecondaryActionAction(adapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, records: SecodaryAction, itemHolder: RecyclerView.ViewHolder, view: View) {
            adapter.mListener?.onAdapItemClick(view, position, profile, records.ID, (itemHolder as ItemHolder).binding.mbProfileImage)
        }



    

        /**
         * When ACCEPTABLEMATCHFLAG is "1", opens WebAppsActivity at base + "/16/" + URL-encoded
         * {"InApp":1} + "/". Otherwise it opens ContactFilterNew. Both paths play the
         * left_right/right_left transition and send their own analytics event.
         */
        private fun onPrivacyPromoClick(adapter: MailBoxItemAdapter, v: View) {

            PreferenceStore.load()
            val acceptableMatch = PreferenceStore.getString("0", "ACCEPTABLEMATCHFLAG") as String
            if (acceptableMatch == "1") {

                // The only key in the request JSON is InApp, set to 1.
                var jsonObj = JSONObject()
                jsonObj.put("InApp", 1)

                PreferenceStore.load()
                var webviewURL = PreferenceStore.getString(
                    "",
                    Constants.KEY_WEBAPPS_BASE_URL
                ).toString() + "/16/" + Config.getInstance().bmUrlEncode(jsonObj.toString()) + "/"

                var intent = Intent(adapter.context?.applicationContext, WebAppsActivity::class.java)
                intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, webviewURL)
                intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX)
                adapter.context?.startActivity(intent)
                adapter.context?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
                AnalyticsManager.sendEvent(
                    "PrivacySettingPromo-" + adapter.context!!.resources.getString(R.string.app_name),
                    "Banner-WCSM",
                    "WCSM-Inbox-Click"
                )
            } else {

                var intent = Intent(adapter.context?.applicationContext, ContactFilterNew::class.java)

                adapter.context?.startActivity(intent)
                adapter.context?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
                AnalyticsManager.sendEvent("FemaleSafety-" + adapter.context!!.resources.getString(R.string.app_name), "FamaleSafetySource", "WCSM-Inbox-Click")
            }
        }

        private fun onAssistDeclineClick(
            itemHolder: RecyclerView.ViewHolder,
            assistContactno: Ref.ObjectRef<String>,
            adapter: MailBoxItemAdapter,
            v: View
        ) {
            // Sets a flag ending in "_Assist_decline_promo" to 1, the suffix onCreateViewHolder
            // reads, so later odd-visit headers switch to the plain promo. The layout's listener
            // is then swapped so further taps call assistSerVice. The dialer opens only when the
            // contact is non-empty, after control characters and spaces are trimmed.
            PreferenceStore.init()
            PreferenceStore.setInt(android.support.v4.media.session.a.j(StringBuilder(), "_Assist_decline_promo"), 1)
            (itemHolder as DeclinedAssitedHeader).binding.inboxDecAssistLay.setOnClickListener { onAssistServiceClick(adapter, it) }
            if (assistContactno.element != "") {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${assistContactno.element.trim({ it <= ' ' })}")
                adapter.context?.startActivity(intent)
            }
        }

        /**
         * Forwards to mListener.assistSerVice, and does nothing when no listener is set.
         */
        @JvmStatic
        fun onAssistServiceClick(adapter: MailBoxItemAdapter, v: View) {
            adapter.mListener?.assistSerVice()
        }

        /**
         * Opens ProfileAnalyzer, then sets a flag ending in "_Profile_Analyzer" to 1, which stops
         * the declined tab choosing the plain promo on even visits.
         */
        private fun onProfileAnalyzerClick(adapter: MailBoxItemAdapter, v: View) {
            adapter.context?.startActivity(Intent(adapter.context, ProfileAnalyzer::class.java))
            PreferenceStore.init()
            PreferenceStore.setInt(android.support.v4.media.session.a.j(StringBuilder(), "_Profile_Analyzer"), 1)
            AnalyticsManager.sendEvent(
                "Profile-Analyzer-" + adapter.context?.getString(R.string.app_name),
                "decline",
                "click"
            )
        }

        /**
         * Reports the row with its primary action id, and only when a listener is set.
         */
        private fun onRowClickSecond(adapter: MailBoxItemAdapter, position: Int, record: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, v: View) {
            adapter.mListener?.let { listener ->
                val id = record.COMMUNICATIONACTION?.PRIMARYACTION!!.ID
                listener.onAdapItemClick(v, position, record, id, (itemHolder as ItemHolder).binding.mbProfileImage)
            }
        }

        /**
         * Same forwarding as onRowClickSecond.
         */
        private fun onRowClickFirst(adapter: MailBoxItemAdapter, position: Int, record: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, v: View) {
            adapter.mListener?.let { listener ->
                val id = record.COMMUNICATIONACTION?.PRIMARYACTION!!.ID
                listener.onAdapItemClick(v, position, record, id, (itemHolder as ItemHolder).binding.mbProfileImage)
            }
        }

        /**
         * Passes only the position. Any unblocking is left to the listener.
         */
        private fun onUnblockClick(adapter: MailBoxItemAdapter, position: Int, v: View) {
            adapter.mListener?.unBlockProfile(position)
        }

        /**
         * Forwards an end-of-results tap. v is not used.
         */
        @JvmStatic
        fun onEndOfResultClick2(adapter: MailBoxItemAdapter, v: View?) {
            adapter.mListener?.onEndOfResultClick()
        }
    
        // The forms the lambda classes (CallHistoryClickListener, MailBoxRecord*Listener,
        // MailBoxSecondaryActionListener, MailBoxItemClickListener, ViewClickDispatcher and the
        // routers of other screens) call, each handing on to its body above.
        @JvmStatic
        fun onProfileItemClick(adapter: MailBoxItemAdapter, position: Int, record: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) =
            onProfileImageAction(adapter, position, record, itemHolder, view)

        /**
         * Reports the row with its primary action id through onRowClickFirst.
         */
        @JvmStatic
        fun onMailSubjectClick(adapter: MailBoxItemAdapter, position: Int, record: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) =
            onRowClickFirst(adapter, position, record, itemHolder, view)

        /**
         * Reports the row with its primary action id through onMailAvatarClick.
         */
        @JvmStatic
        fun onMailProfileClick(adapter: MailBoxItemAdapter, position: Int, record: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) =
            onMailAvatarClick(adapter, position, record, itemHolder, view)

        /**
         * Reports the row with its primary action id through onMailMessageAction.
         */
        @JvmStatic
        fun onMailMessageClick(adapter: MailBoxItemAdapter, position: Int, record: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) =
            onMailMessageAction(adapter, position, record, itemHolder, view)

        /**
         * Reports the row with the tapped secondary action's ID.
         */
        @JvmStatic
        fun onRecordActionClick(adapter: MailBoxItemAdapter, position: Int, record: MailBoxRecord, action: SecodaryAction, itemHolder: RecyclerView.ViewHolder, view: View) =
            onSecondaryActionAction(adapter, position, record, action, itemHolder, view)

        /**
         * Ends in mListener.unBlockProfile with the position.
         */
        @JvmStatic
        fun onUnblockProfileClick(adapter: MailBoxItemAdapter, position: Int, view: View) = onUnblockClick(adapter, position, view)

        /**
         * Ends in mListener.openPopupHighlight.
         */
        @JvmStatic
        fun onPopupHighlightClick(adapter: MailBoxItemAdapter, view: View) = onPopupHighlightAction(adapter, view)

        /**
         * Logs the upgrade-promo click and opens UpgradeMain with the tab's source extra.
         */
        @JvmStatic
        fun onActionButtonClick(adapter: MailBoxItemAdapter, view: View) = onUpgradePromoBannerAction(adapter, view)

        /**
         * Records the assist-decline flag, swaps the layout's listener and dials the contact.
         */
        @JvmStatic
        fun onAssistContactClick(itemHolder: RecyclerView.ViewHolder, contact: Ref.ObjectRef<String>, adapter: MailBoxItemAdapter, view: View) =
            onAssistDeclineClick(itemHolder, contact, adapter, view)

        /** The CBS banner's button: its landing page. */
        @JvmStatic
        fun openProfile(record: MailBoxRecord, adapter: MailBoxItemAdapter, view: View) = onCbsBannerAction(record, adapter, view)

        /**
         * Opens the acceptable-match web page or ContactFilterNew, depending on the stored flag.
         */
        @JvmStatic
        fun onTrustBadgeClick(adapter: MailBoxItemAdapter, view: View) = onPrivacyPromoClick(adapter, view)

        /**
         * Opens ProfileAnalyzer and sets its flag. view!! throws when it is given null.
         */
        @JvmStatic
        fun onUnblockBannerClick(adapter: MailBoxItemAdapter, view: View?) = onProfileAnalyzerClick(adapter, view!!)

        /** A tip or header row that only informs: a tap dismisses it. */
        @JvmStatic
        fun onTipClick(view: View) {
            // Only the tapped view is hidden. dataList and the item count stay the same.
            view.visibility = View.GONE
        }

        @JvmStatic
        fun onHeaderClick(view: View) {
            // Same effect as onTipClick: the given view becomes GONE and the adapter's data is
            // untouched.
            view.visibility = View.GONE
        }
    }
}
