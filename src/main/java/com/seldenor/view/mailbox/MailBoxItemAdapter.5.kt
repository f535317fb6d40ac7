package com.seldenor.view.mailbox

import Util.SharedHelpers

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View

import androidx.camera.camera2.internal.X
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.AdapMailboxIdentityBadgeBinding
import com.seldenor.databinding.AdapMailboxRowBinding
import com.seldenor.databinding.AwreplyAddphotoBinding
import com.seldenor.databinding.CbsBannerLayoutBinding
import com.seldenor.databinding.FemaleSafetyBannerLayoutBinding
import com.seldenor.databinding.HeaderListItemBinding
import com.seldenor.databinding.InboxDeclinedAssistPromoBinding
import com.seldenor.databinding.InboxDeclinedPromoBinding
import com.seldenor.databinding.LoadMoreFooterBinding
import com.seldenor.model.api.entity.MailBoxRecord
import com.bumptech.glide.Glide

import storage.PreferenceStore

/**
 * This adapter binds mailbox records to several row kinds and chooses what to bind by the runtime
 * class of each holder. dataList is lateinit and must be assigned before the first bind, or
 * UninitializedPropertyAccessException is thrown.
 */
class MailBoxItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var dataList: ArrayList<MailBoxRecord>
    /**
     * Many branches use context!!, so it must be set before any item row, identity row or banner
     * is bound.
     */
    var context: FragmentActivity? = null
    /**
     * This is compared with RequestTypeNew.PENDING_UNIFIED to choose between the pending-style
     * buttons and the regular buttons.
     */
    private var TABTYPE = 0
    /**
     * How this list is indexed depends on which header holder is bound. See the
     * FreeMemberPromoHeader and AWPhotoHeader branches.
     */
    private var mHeaderList: ArrayList<String>? = null
    private var mRobotoBold: Typeface? = null
    private var mRobotoRegular: Typeface? = null

    /**
     * Every holder takes a nullable binding but dereferences it at construction, so passing null
     * throws immediately.
     */
    class LoadMoreHolder (
        val binding: LoadMoreFooterBinding?
    ) : RecyclerView.ViewHolder(binding!!.root)

    class ItemHolder (
        val binding: AdapMailboxRowBinding?
    ) : RecyclerView.ViewHolder(binding!!.root) {
        fun bind(item: MailBoxRecord) {
            binding?.itemBinding = item
        }
    }

    class IdentityBadgeHolder (
        val binding: AdapMailboxIdentityBadgeBinding?
    ) : RecyclerView.ViewHolder(binding!!.root) {
        fun bind(item: MailBoxRecord) {
            binding?.rowData = item
        }
    }

    class DeclinedAssitedHeader (
        val binding: InboxDeclinedAssistPromoBinding?
    ) : RecyclerView.ViewHolder(binding!!.root)

    class DeclinedHeader (
        val binding: InboxDeclinedPromoBinding?
    ) : RecyclerView.ViewHolder(binding!!.root)

    class FemalesafetyBanner (
        val binding: FemaleSafetyBannerLayoutBinding?
    ) : RecyclerView.ViewHolder(binding!!.root)

    class FreeMemberPromoHeader (
        val binding: HeaderListItemBinding?
    ) : RecyclerView.ViewHolder(binding!!.root)

    class AWPhotoHeader (
        val binding: AwreplyAddphotoBinding?
    ) : RecyclerView.ViewHolder(binding!!.root)

    class CBSBanner (
        val binding: CbsBannerLayoutBinding?
    ) : RecyclerView.ViewHolder(binding!!.root) {

        fun bind(item: MailBoxRecord) {
            binding?.rowCBSData = item
        }

    }


    /**
     * Row text is built by string concatenation instead of format resources.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(itemHolder: RecyclerView.ViewHolder, i1: Int) {
        // Every position reads dataList, including the footer and the banner or header rows, so
        // each of those rows needs its own entry in dataList or this throws
        // IndexOutOfBoundsException.
        val item = dataList[i1]
        if (itemHolder is ItemHolder) {
            itemHolder.bind(item)
            // The shown message counts as one action, so only the rest are announced. A total of 3
            // gives "+2" with the plural string, 2 gives "+1" with the singular, and 1 or 0 hides
            // the label.
            val comTotal = item.getCOMTOTALACTION() - 1
            if (comTotal > 0) {
                itemHolder.binding?.mbMoreConTxt?.visibility = View.VISIBLE
                if (comTotal == 1)
                    itemHolder.binding?.mbMoreConTxt?.text =  Constants.fromAppHtml("+" + comTotal + " " + context?.getString(R.string.more_conversation))
                else
                    itemHolder.binding?.mbMoreConTxt?.text =  Constants.fromAppHtml("+" + comTotal + " " + context?.getString(R.string.more_conversations))
            } else
                itemHolder.binding?.mbMoreConTxt?.visibility = View.GONE
            setName(item, itemHolder)
            setImage(item, itemHolder)
            // Holders are recycled, so the blocked-row state (unblock button, disabled row, alpha
            // 0.2) and the bold fonts are reset here before the branches below reapply them for
            // this record.
            itemHolder.binding?.mbUnBlock?.visibility = View.GONE
            itemHolder.binding?.mbChildParentLay?.isEnabled = true
            itemHolder.binding?.mbChildParentLay?.isClickable = true
            itemHolder.binding?.mbChildParentLay?.alpha = 1.0f
            itemHolder.binding?.mbMessageTxt?.typeface = mRobotoRegular
            itemHolder.binding?.mbComHeadingTxt?.typeface = mRobotoRegular

            // In the pending tab every unread record is shown bold. In other tabs, the branch at
            // 137 bolds a record only if its COMTYPE is not listed in AppState's COMTYPE
            // collection.
            if (item.getCOMSTATUS() == 1 && TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                itemHolder.binding?.mbMessageTxt?.typeface = mRobotoBold
                itemHolder.binding?.mbComHeadingTxt?.typeface = mRobotoBold
                // A non-empty RM message takes priority over the plain unread colour and uses the
                // gradient background instead.
                if (item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION() != null && item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION() != "") {
                    itemHolder.binding?.mbParentLay?.setBackgroundResource(R.drawable.rm_mailbox_gradient)
                } else {
                    itemHolder.binding?.mbParentLay?.setBackgroundColor(
                        ContextCompat.getColor(context!!, R.color.mailbox_unread_color)
                    )
                }
            } else {
                itemHolder.binding?.mbMessageTxt?.typeface = mRobotoRegular
                itemHolder.binding?.mbComHeadingTxt?.typeface = mRobotoRegular

                itemHolder.binding?.mbParentLay?.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.white
                    )
                )
                // The white background is set first, so an unread record not in the list replaces
                // it, and every other record stays white.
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

            // The heading falls back to RMRESPOND only when COMACTIONHEADING is null or empty. If
            // both are missing, the heading is hidden.
            if (item.getCOMACTIONHEADING() != null && item.getCOMACTIONHEADING() != "") {
                itemHolder.binding?.mbComHeadingTxt?.visibility = View.VISIBLE
                itemHolder.binding?.mbComHeadingTxt?.setText(item.getCOMACTIONHEADING())
            } else if ( item.getCOMMUNICATIONACTION() != null && item.getCOMMUNICATIONACTION()?.getRMRESPOND() != null && item.getCOMMUNICATIONACTION()?.getRMRESPOND() != "" ) {
                itemHolder.binding?.mbComHeadingTxt?.visibility = View.VISIBLE
                itemHolder.binding?.mbComHeadingTxt?.text = item.getCOMMUNICATIONACTION()?.getRMRESPOND()
            } else {
                itemHolder.binding?.mbComHeadingTxt?.visibility = View.GONE
            }
            // Selected rows are dimmed to 0.2 and unselected rows are restored to full opacity.
            // This runs on every bind because holders are reused.
            if (item.isSelected()) {
                itemHolder.binding?.mbChildParentLay?.setAlpha(.2f)
            } else {
                itemHolder.binding?.mbChildParentLay?.setAlpha(1f)
            }

            // Both listeners capture the position and item from the time of binding.
            itemHolder.binding?.let {
                it.mbChildParentLay?.setOnLongClickListener {view->
                    onItemLongClick(i1)
                }
            }
            itemHolder.binding?.let {
                it.mbChildParentLay?.setOnClickListener {view->
                    onItemClick(i1, item, itemHolder)
                }
            }

            // Only these communication types show the message preview
            when (Integer.parseInt(item.getCOMTYPE())) {
                1, 2, 3, 4, 5, 6, 15, 16, 167, 168 -> {
                    if (item.getCOMACTIONCONTENT() != null && item.getCOMACTIONCONTENT()!!.isNotEmpty()) {
                        itemHolder.binding?.mbMessageTxt?.visibility = View.VISIBLE
                        var text = item.getCOMACTIONCONTENT()!!
                        // Newlines and <br> tags are removed so the preview stays on one line when
                        // it is rendered as HTML.
                        if (text.contains("\n") || text.contains("<br>")) {
                            text = text.replace("\n", "")
                            text = text.replace("<br>", "")
                        }

                        // The 60-character cut is taken after line breaks are removed, and the
                        // quotes are added around the cut text. For example, a 75-character
                        // message shows its first 60 characters in quotes followed by the
                        // read-more string.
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

            // The date is prefixed with "- " to match the identity badge row.
            itemHolder.binding?.mbDateTxt?.text = "- " + item.getCOMDATETIME()

            // Action buttons are hidden for other profile statuses and for unblocked profiles with an unverified phone
            if ((item.getPROFILE()!!.getPROFILESTATUS() <= 0 || item.getPROFILE()!!.getPROFILESTATUS() == 6
                        || item.getPROFILE()!!.getPROFILESTATUS() == 3)
                && !(item.getPROFILE()!!.phoneverified != null && item.getPROFILE()!!.phoneverified.equals("N", ignoreCase = false)
                        && item.getPROFILE()!!.blocked != null && !item.getPROFILE()!!.blocked.equals("Y", ignoreCase = true))) {
                // A primary action id above zero shows the labelled action. Otherwise both buttons
                // become INVISIBLE, which keeps their space in the layout, and only the paid-flow
                // handlers are attached.
                if (item.getCOMMUNICATIONACTION()!!.primaryaction.id > 0) {
                    itemHolder.binding?.mbBottomBtnLay?.visibility = View.VISIBLE
                    if (TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                        itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.VISIBLE
                        itemHolder.binding?.mbPrimaryAction?.visibility = View.GONE
                    } else {
                        itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.GONE
                        itemHolder.binding?.mbPrimaryAction?.visibility = View.VISIBLE
                    }

                    if (item.getPROFILE()!!.blocked != null && !item.getPROFILE()!!.blocked.equals("Y", ignoreCase = true)) {
                        itemHolder.binding?.mbPendingPrimaryAction?.text = item.getCOMMUNICATIONACTION()!!.primaryaction.label.trim().toString()
                        itemHolder.binding?.mbPrimaryAction?.text = item.getCOMMUNICATIONACTION()!!.primaryaction.label.trim().toString()
                        itemHolder.binding?.mbPendingPrimaryAction?.setOnClickListener {
                            performPrimaryAction(i1, item, itemHolder)
                        }
                        itemHolder.binding?.mbPrimaryAction?.setOnClickListener { performPrimaryAction(i1, item,itemHolder) }
                        itemHolder.binding?.mbMoreConTxt?.setOnClickListener { onMoreConversationClick(i1, item,itemHolder) }
                        itemHolder.binding?.mbMessageTxt?.setOnClickListener { onMessageContentClick(i1, item,itemHolder) }
                    } else if (item.getPROFILE()!!.blocked != null && item.getPROFILE()!!.blocked.equals("Y", ignoreCase = true)) {
                        // This 0.2 alpha replaces the selection alpha set earlier, so a blocked
                        // row looks the same whether or not it is selected.
                        itemHolder.binding?.mbChildParentLay?.alpha = 0.2f
                        itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.GONE
                        itemHolder.binding?.mbPrimaryAction?.visibility = View.GONE
                        itemHolder.binding?.mbUnBlock?.visibility = View.VISIBLE
                        itemHolder.binding?.mbChildParentLay?.isEnabled = false
                        itemHolder.binding?.mbChildParentLay?.isClickable = false
                        itemHolder.binding?.mbUnBlock?.setOnClickListener { onUnBlockClick(i1) }
                        itemHolder.binding?.mbMoreConTxt?.setOnClickListener { }
                        itemHolder.binding?.mbMessageTxt?.setOnClickListener { }
                    }
                } else {
                    itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.INVISIBLE
                    itemHolder.binding?.mbPrimaryAction?.visibility = View.INVISIBLE
                    itemHolder.binding?.mbPendingPrimaryAction?.setOnClickListener { }
                    itemHolder.binding?.mbPrimaryAction?.setOnClickListener { }
                    itemHolder.binding?.mbPendingPrimaryAction?.setOnClickListener { onPendingActionPaid(i1, item,itemHolder) }
                    itemHolder.binding?.mbPrimaryAction?.setOnClickListener { onPrimaryActionPaid(i1, item, itemHolder) }
                    itemHolder.binding?.mbMoreConTxt?.setOnClickListener { onMoreConversationClick(i1, item, itemHolder) }
                    itemHolder.binding?.mbMessageTxt?.setOnClickListener { onMessageContentClick(i1, item, itemHolder) }
                }
                // Every entry writes to the same two buttons, so the label, colour and listener of
                // the last entry are what the row ends up with. An entry with an empty label hides
                // both buttons, even if an earlier entry set them up.
                for (secondary in item.getCOMMUNICATIONACTION()!!.secondaryaction) {
                    if (secondary.label.length > 0) {
                        if (TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                            itemHolder.binding?.mbPendingSecondaryAction?.visibility = View.VISIBLE
                            itemHolder.binding?.mbSecondaryAction?.visibility = View.GONE
                            // Secondary actions 13, 18 and 30 get the orange style. Every other id
                            // gets the neutral style.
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
                        itemHolder.binding?.mbPendingSecondaryAction?.setOnClickListener { onSecondaryActionClick(i1, item, secondary, itemHolder) }
                        itemHolder.binding?.mbSecondaryAction?.setOnClickListener { onSecondaryActionClick(i1, item, secondary,itemHolder) }

                        var secAction: String
                        // Labels are shown only when blocked is present and not "Y". A null
                        // blocked value hides the secondary buttons, just as "Y" does.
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

                // This overrides the visibility set at the primary-action step. The whole bar is
                // hidden only when the first secondary action and the primary action both have id
                // 0. An empty secondary list always keeps the bar visible.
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
                itemHolder.binding?.mbBottomBtnLay?.visibility = View.GONE
            }

            // The prime label is hidden when PRIMETAG is null or 0.
            if (item.getPROFILE()?.getPRIMETAG() != null && item.getPROFILE()?.getPRIMETAG() != 0) {
                itemHolder.binding?.tvPrimeLbl?.visibility = View.VISIBLE
                itemHolder.binding?.tvPrimeLbl?.text = Constants.fromAppHtml(item.getPROFILE()?.getPRIMETAGTEXT())
            } else {
                itemHolder.binding?.tvPrimeLbl?.visibility = View.GONE
            }

            // The RM block appears only when RMCOMMUNICATION is non-empty. Otherwise both RM views
            // are hidden so recycled rows do not keep them.
            if (item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION() != null && item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION() != "") {
                itemHolder.binding?.cnslRMView?.visibility = View.VISIBLE
                itemHolder.binding?.tvRMContact?.visibility = View.VISIBLE
                itemHolder.binding?.tvAssistedTitle?.text = item.getCOMMUNICATIONACTION()?.getRMCOMMUNICATION()
                autoLinkNoUnderline(itemHolder.binding?.tvRMContact,item.getCOMMUNICATIONACTION()?.getREACHOUTRM(),item.getCOMMUNICATIONACTION()?.getRMNUMBER())
                // An RM image URL that is empty after trimming loads the app logo directly rather
                // than as a placeholder.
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
            // The footer is always shown when it is bound.
            itemHolder.binding?.loadMoreTabView?.visibility = View.VISIBLE
        } else if (itemHolder is IdentityBadgeHolder) {
            itemHolder.bind(item)
            itemHolder.binding?.identityBadgeTime?.text = "- " + item.getCOMDATE()
            itemHolder.binding?.let {it->
                if (item.getCOMSTATUS() == 1)
                    // Identity rows use the unread colour only when COMSTATUS is 1 and white
                    // otherwise, with no tab condition.
                    it.identityParentRow?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.mailbox_unread_color))
                else
                    it.identityParentRow?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
                it.identityParentRow?.setOnClickListener { onIdentityBadgeClick(i1) }
            }

        } else if (itemHolder is CBSBanner) {
            itemHolder.bind(item)
            // A missing CBS banner or field makes the string template produce the literal text
            // "null".
            itemHolder.binding?.identityMessageTxt?.text = Constants.fromAppHtml("${item.getCBSBANNER()?.PROMOCONTENT}")
            itemHolder.binding?.buttonTxt?.text = "${item.getCBSBANNER()?.PROMOCONTENTCTA}"
            Constants.loadGlideImage(context,item.getCBSBANNER()?.CBSLOGO,itemHolder.binding?.mbProfileImage,-1,-1,1)
            itemHolder.binding?.buttonTxt?.setOnClickListener { onCBSBannerClick(item) }
        } else if (itemHolder is PendingHeader) {
            // The stored value is cast to Int, so a non-Int value throws ClassCastException. A
            // count above 10 uses the newer text, 1 to 10 uses the older text, and 0 or less
            // leaves the header text as it already is.
            val pendingCount = SharedHelpers.getStoredValue(0,"PENDINGHIGHLIGHT_CNT", "null cannot be cast to non-null type kotlin.Int") as Int
            if (pendingCount > 10){
                itemHolder.binding?.contentHeader?.text =  Constants.fromAppHtml(String.format(context!!.getString(R.string.pending_header_new_txt),pendingCount))
            }else if (pendingCount > 0 ) {
                itemHolder.binding?.contentHeader?.text = Constants.fromAppHtml(String.format(context!!.getString(R.string.pending_header),pendingCount))
            }
            Constants.loadGlideImage(context,item.getBUTTON(),itemHolder.binding?.mbHighlighterImg,-1,-1,1)
            itemHolder.binding?.penidngHeaderLay?.setOnClickListener { onPendingHeaderClick() }
        }else if (itemHolder is FreeMemberPromoHeader) {
            if (mHeaderList != null) {
                // A 4-entry list is read as [0] banner text, [1] upgrade text, [2] banner image
                // and [3] upgrade button image. Any other size uses only [0] as the video promo
                // image, so the list must hold at least one entry.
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

                    itemHolder.binding?.upgradeButton?.setOnClickListener { onUpgradeButtonClick() }
                } else {
                    itemHolder.binding?.videopromolay?.visibility = View.VISIBLE
                    itemHolder.binding?.acceptpaidpromo?.visibility = View.GONE
                    Constants.loadGlideImage(context,mHeaderList!![0],  itemHolder.binding?.Videopromo,-1,-1,1)

                    // When this check fails, the listener is cleared so a recycled header keeps no
                    // earlier click handler.
                    if ( X.s("F") ){
                        itemHolder.binding?.videopromolay?.setOnClickListener { onVideoPromoClick() }
                    } else {
                        itemHolder.binding?.videopromolay?.setOnClickListener ( null )
                    }
                }
            }
        } else if (itemHolder is AWPhotoHeader) {
            if (mHeaderList != null) {
                // The list is read as [0] promo text and [1] photo URL, so it needs at least two
                // entries. An empty URL falls back to the avatar of the other gender, so a member
                // with gender "M" sees the female avatar.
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
            // The store is initialised before the read. The contact value is passed through
            // Constants.getDecryptText before it is shown or handed to the click handler.
            PreferenceStore.init()
            var contact = PreferenceStore.getString("", "AssistContactno") as String
            contact = Constants.getDecryptText(contact)
            itemHolder.binding?.consultation?.text = context?.getString(R.string.assist_decline_cta_txt,contact)

            itemHolder.binding?.inboxDecAssistLay?.setOnClickListener { onAssistContactClick(itemHolder, contact) }
        } else if (itemHolder is DeclinedHeader) {
            itemHolder.binding?.let { it ->
                it.promoBtnPhoto?.setOnClickListener { onDeclinedPhotoPromoClick() }
            }
        }else if (itemHolder is FemalesafetyBanner) {
            // The "Served" event is sent on every bind, so it fires again each time this banner is
            // rebound while scrolling.
            Constants.loadGlideImage(context,AppState.getInstance().fms_milboxBanner,itemHolder.binding?.ivFemalesafety,0,0,1)
            AnalyticsManager.sendEvent("FemaleSafety-"+context!!.resources.getString(R.string.app_name), "FamaleSafetySource", "WCSM-Inbox-Served" );
            // A tap switches to the premium tab through the callback and logs a separate event.
            // The callback must be set before the banner is tapped.
            itemHolder.binding?.ivFemalesafety?.setOnClickListener { tabPositionCallBack!!.getActionTabPosition(Constants.TABTYPE_INDEX_PREMIUM)
                AnalyticsManager.sendEvent("FemaleSafety-"+context!!.resources.getString(R.string.app_name),"Inbox -> Premium Tab" ,"Inbox" ) }

        } else if (itemHolder is VhEndOfResults) {
            itemHolder.binding?.tvTitle?.text = Constants.fromAppHtml(item.getPROFILE()?.getENDRESULTTITLE())
            itemHolder.binding?.tvActionContent1?.text = Constants.fromAppHtml(item.getPROFILE()?.getENDRESULTCONETENT())
            // The action row is shown only when the end-result content is non-blank after
            // trimming.
            if (item.getPROFILE()?.getENDRESULTCONETENT() != null && item.getPROFILE()?.getENDRESULTCONETENT()?.trim().toString() != "") {
                itemHolder.binding?.rlAction1?.visibility = View.VISIBLE
            }else{
                itemHolder.binding?.rlAction1?.visibility = View.GONE
            }
            itemHolder.binding?.rlAction1?.setOnClickListener { onEndOfResultsClick() }
        }
    }
}
