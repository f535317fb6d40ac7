package com.seldenor.view.mailbox

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.AdapMailboxRowBinding
import com.seldenor.databinding.InboxDeclinedAssistPromoBinding
import com.seldenor.editprof.ProfileAnalyzer
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.view.contactfilters.ContactFilterNew
import com.seldenor.view.webapps.WebAppsActivity
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import storage.PreferenceStore

/**
 * Adapter for mailbox rows and promo banners. The click handlers in the companion take the adapter
 * explicitly and do nothing when no listener is set.
 */
class MailBoxItemAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mListener: OnItemClickListener? = null
    /**
     * Host activity used to start screens and read strings. Set it before binding; the navigation
     * calls are skipped while it is null.
     */
    var context : FragmentActivity? = null

    // Click handlers for the rows and promo banners bound in onBindViewHolder.
    companion object {

        /**
         * A stored ACCEPTABLEMATCHFLAG of "1" opens the web app page. Any other value, including
         * the default "0" when the flag is absent, opens ContactFilterNew.
         */
        private fun onPrivacyPromoClick(adapter: MailBoxItemAdapter, v: View) {

            PreferenceStore.load()
            val acceptableMatch = PreferenceStore.getString("0", "ACCEPTABLEMATCHFLAG") as String
            if (acceptableMatch == "1") {

                var jsonObj = JSONObject()
                jsonObj.put("InApp", 1)

                PreferenceStore.load()
                // The URL is built as base + "/16/" + encoded {"InApp":1} + "/".
                var webviewURL = PreferenceStore.getString(
                    "",
                    Constants.KEY_WEBAPPS_BASE_URL
                ).toString() + "/16/" + Config.getInstance().bmUrlEncode(jsonObj.toString()) + "/"

                var intent = Intent(adapter.context?.applicationContext, WebAppsActivity::class.java)
                intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, webviewURL)
                intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX)
                adapter.context?.startActivity(intent)
                // Must follow startActivity so the slide animation applies to this transition.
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

        /**
         * Records the promo as handled, then routes later taps on the layout to the assist service
         * instead of the dialer.
         */
        private fun onAssistDeclineClick(
            itemHolder: RecyclerView.ViewHolder,
            assistContactno: Ref.ObjectRef<String>,
            adapter: MailBoxItemAdapter,
            v: View
        ) {
            PreferenceStore.clear()
            PreferenceStore.setInt(android.support.v4.media.session.a.j(StringBuilder(), "_Assist_decline_promo"), 1)
            (itemHolder as DeclinedAssitedHeader).binding.inboxDecAssistLay.setOnClickListener { onAssistServiceClick(adapter, it) }
            // With an empty number only the flag and click handler change; no dialer opens.
            if (assistContactno.element != "") {
                // ACTION_DIAL only prefills the dialer and places no call itself.
                val intent = Intent(Intent.ACTION_DIAL)
                // Strips spaces and control characters from both ends, as String.trim does.
                intent.data = Uri.parse("tel:${assistContactno.element.trim({ it <= ' ' })}")
                adapter.context?.startActivity(intent)
            }
        }

        private fun onAssistServiceClick(adapter: MailBoxItemAdapter, v: View) {
            adapter.mListener?.assistSerVice()
        }

        private fun onProfileAnalyzerClick(adapter: MailBoxItemAdapter, v: View) {
            adapter.context?.startActivity(Intent(adapter.context, ProfileAnalyzer::class.java))
            PreferenceStore.clear()
            PreferenceStore.setInt(android.support.v4.media.session.a.j(StringBuilder(), "_Profile_Analyzer"), 1)
            AnalyticsManager.sendEvent(
                "Profile-Analyzer-" + adapter.context?.getString(R.string.app_name),
                "decline",
                "click"
            )
        }

        /**
         * When a listener is set, PRIMARYACTION must be present or this throws. Its ID is passed
         * on as comAction.
         */
        private fun onRowClickSecond(adapter: MailBoxItemAdapter, position: Int, record: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, v: View) {
            adapter.mListener?.let { listener ->
                val id = record.COMMUNICATIONACTION?.PRIMARYACTION!!.ID
                listener.onAdapItemClick(v, position, record, id, (itemHolder as ItemHolder).binding.mbProfileImage)
            }
        }

        /**
         * Same rule as onRowClickSecond: a missing PRIMARYACTION throws once a listener is set.
         */
        private fun onRowClickFirst(adapter: MailBoxItemAdapter, position: Int, record: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, v: View) {
            adapter.mListener?.let { listener ->
                val id = record.COMMUNICATIONACTION?.PRIMARYACTION!!.ID
                listener.onAdapItemClick(v, position, record, id, (itemHolder as ItemHolder).binding.mbProfileImage)
            }
        }

        private fun onUnblockClick(adapter: MailBoxItemAdapter, position: Int, v: View) {
            adapter.mListener?.unBlockProfile(position)
        }

        private fun onEndOfResultClick(adapter: MailBoxItemAdapter, v: View) {
            adapter.mListener?.onEndOfResultClick()
        }
    }

    /**
     * Every visibility and image is set on each branch because holders are reused. A value left
     * from an earlier row would otherwise show.
     */
    private fun setImage(record: MailBoxRecord, holder: ItemHolder) {
        // The seen indicator appears only for COMTYPE values listed in AppState and a COMSTATUS
        // other than 1.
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

        // The avatar is for the opposite gender of the member. It is used by Glide as both
        // placeholder and error image.
        val iloader = if(AppState.getInstance().memberGender == "M") R.drawable.ic_female_avatar_bg else R.drawable.ic_male_avatar_bg

        // Photo is shown only for inactive, status 6 or status 3 profiles that are not unverified and unblocked.
        if ((record.PROFILE!!.PROFILESTATUS <= 0 || (record.PROFILE?.PROFILESTATUS == 6) || (record.PROFILE?.PROFILESTATUS == 3)) && !(record.PROFILE!!.PHONEVERIFIED != null && record.PROFILE!!.PHONEVERIFIED.equals("N") && record.PROFILE!!.BLOCKED != null && !record.PROFILE!!.BLOCKED.equals("Y", ignoreCase = true))) {
            if ((record.PROFILE?.PHOTOAVAILABLE) != null && record.PROFILE?.PHOTOAVAILABLE.equals("Y")) {
                // An empty thumbnail name skips the load and shows the avatar directly.
                if (record.PROFILE!!.THUMBNAME.isEmpty()) {
                    if (android.support.v4.media.session.a.s("M")) {
                        holder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_female_avatar_bg)
                    } else {
                        holder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_male_avatar_bg)
                    }
                } else {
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
     * Holder for the declined-assist promo; onAssistDeclineClick casts to this type.
     */
    class DeclinedAssitedHeader(val binding: InboxDeclinedAssistPromoBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Row holder whose profile image view is handed to the listener on row clicks.
     */
    class ItemHolder (val binding: AdapMailboxRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MailBoxRecord) {
            with(binding) {
                binding?.itemBinding = item
            }
        }

    }

    interface OnItemClickListener {
        fun onAdapItemClick(view: View, position: Int, mailboxdata: MailBoxRecord, comAction: Int, image: ImageView)
        fun onEndOfResultClick()
        fun onLongClick(view: View, position: Int)
        fun unBlockProfile(position: Int)
        fun assistSerVice()
        fun identityBannerReadTrack(position: Int)
        fun openPopupHighlight()
    }
}
