package com.seldenor.view.mailbox

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.MailBoxActionUtil
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.AdapMailboxRowBinding
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.model.api.entity.SecodaryAction
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.util.URLSpanNoUnderline
import java.util.ArrayList

/**
 * Mixes mailbox rows with identity, CBS, end-of-results and footer banners. All clicks are routed
 * through the companion handlers to mListener or to launched activities.
 */
class MailBoxItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: FragmentActivity? = null
    /**
     * View-type codes must stay distinct, because RecyclerView chooses the holder layout by this
     * value.
     */
    private val TYPE_ITEM = 1
    private val TYPE_IDENTITY_BANNER = 2
    private val TYPE_FOOTER = 3
    private val TYPE_BANNER = 4
    private val TYPE_END_OF_RESULTS_BANNER = 5
    private val TYPE_CBS_BANNER = 6
    private var mTotalCount: Int = 0
    private var mMutualSelected: Boolean = false
    private var TYPE_HEADER: Int = 0
    private var dataList: ArrayList<MailBoxRecord>? = null
    private var mHeaderList: ArrayList<String>? = null
    private var mIdentityBadge: String = ""
    private var mListener: OnItemClickListener? = null
    private var mRobotoRegular: Typeface? = null
    private var mRobotoBold: Typeface? = null
    private var TABTYPE: Int = 0

    interface OnItemClickListener {

        fun identityBannerReadTrack(position: Int)

        fun onLongClick(view: View, position: Int)

        fun onAdapItemClick(view: View, position: Int, data: MailBoxRecord, id: Int, imageViewUpdate: ImageView)

        fun onEndOfResultClick()

        fun unBlockProfile(position: Int)

        fun openPopupHighlight()

        fun assistSerVice()
    }

    /**
     * Holds one mailbox row. bind only swaps the data-binding variable, so a recycled holder shows
     * the new record.
     */
    class ItemHolder(val binding: AdapMailboxRowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: MailBoxRecord) {
            binding?.itemBinding = item
        }
    }

    private fun autoLinkNoUnderline(mailMessageTv: TextView?, emailId: String?, communicationId: String) {

        // Spans start after the label and its single separating space; for a 5-character label,
        // charIndex is 6, so only communicationId is styled and clickable. A null emailId throws
        // here.
        val charIndex = emailId!!.length + 1
        val textSpannedMail: SpannableString = SpannableString(emailId + ' ' + communicationId)

        // Click handler for the linked part that follows the label
        val redirect = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(communicationId)))
            }
        }
        // INCLUSIVE_EXCLUSIVE widens the span over text inserted at its start but not at its end.
        textSpannedMail.setSpan(redirect, charIndex, textSpannedMail.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val url = textSpannedMail.toString()
        textSpannedMail.setSpan(URLSpanNoUnderline(url), charIndex, textSpannedMail.length, 0)
        // Throws if context has not been set before the row is bound.
        val linkColor: Int = ContextCompat.getColor(context!!, R.color.bm_orange)
        textSpannedMail.setSpan(ForegroundColorSpan(linkColor), charIndex, textSpannedMail.length, 0)

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would show in colour but never open.
        mailMessageTv?.setMovementMethod(LinkMovementMethod.getInstance());
        mailMessageTv?.setText(textSpannedMail, TextView.BufferType.SPANNABLE);
    }

    companion object {

        private fun onMailRowClick(mMailAdapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) {
            // PRIMARYACTION must be present: the !! throws otherwise. The holder must be an
            // ItemHolder, because the listener receives its profile image view.
            mMailAdapter.mListener?.onAdapItemClick(view, position, profile, profile?.COMMUNICATIONACTION?.PRIMARYACTION!!.ID, (itemHolder as MailBoxItemAdapter.ItemHolder).binding.mbProfileImage)
        }


        private fun onMailActionClick(mMailAdapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) {
            mMailAdapter.mListener?.onAdapItemClick(view, position, profile, profile?.COMMUNICATIONACTION?.PRIMARYACTION!!.ID, (itemHolder as MailBoxItemAdapter.ItemHolder).binding.mbProfileImage)
        }

        /**
         * The analytics event is sent before the listener is told, so the click is tracked even
         * when no listener is attached.
         */
        private fun onIdentityBannerClick(mMailAdapter: MailBoxItemAdapter, position: Int, view: View) {
            AnalyticsManager.sendEvent("TrustBadgePromo", "trust badge promo source", "InboxPen-AddIdBadge-Click")
            mMailAdapter?.mListener?.identityBannerReadTrack(position)
        }

        private fun onUpgradeClick(mMailAdapter: MailBoxItemAdapter, v: View) {
            
            val themeView = Intent(mMailAdapter.context, UpgradeMain::class.java)
            // Only the accepted and sent tabs tag the upgrade screen with a source extra; every
            // other tab opens it without one.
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
         * Opens the banner's landing URL in whatever app handles ACTION_VIEW for it.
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

        private fun onUpgradePromoBannerAction(adapter: MailBoxItemAdapter, view: View) {
            // Same routing as onUpgradeClick, but this promo banner also logs a click event first.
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
         * Returning true consumes the long press, so the normal click listener does not also fire
         * for the same gesture.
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
         * Unlike the row and image handlers, secondary buttons report the tapped secondary
         * action's ID instead of the primary action's.
         */
        private fun onSecondaryActionAltAction(adapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, records: SecodaryAction, itemHolder: RecyclerView.ViewHolder, view: View) {
            adapter.mListener?.onAdapItemClick(view, position, profile, records.ID, (itemHolder as ItemHolder).binding.mbProfileImage)
        }

        private fun onSecondaryActionAction(adapter: MailBoxItemAdapter, position: Int, profile: MailBoxRecord, records: SecodaryAction, itemHolder: RecyclerView.ViewHolder, view: View) {
            adapter.mListener?.onAdapItemClick(view, position, profile, records.ID, (itemHolder as ItemHolder).binding.mbProfileImage)
        }



    }
}
