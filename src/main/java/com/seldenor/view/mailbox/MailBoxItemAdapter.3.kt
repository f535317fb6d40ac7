/*
 * Renders one mailbox row from a MailBoxRecord. setName first makes the row's views visible again,
 * then picks a verification icon from the badge count and a second tag from the code
 * ConstantsNew.defineTag returns. It then builds a comma-joined profile summary after the ID and
 * finally shows either the name or a deleted-profile notice, based on status, blocked and
 * phone-verified fields. TABTYPE and mMutualSelected feed defineTag, and context supplies the
 * colors and strings, so it must be non-null whenever a tag or notice is drawn.
 */
package com.seldenor.view.mailbox

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.databinding.AdapMailboxRowBinding
import com.seldenor.model.api.entity.MailBoxRecord

// Adapter for mailbox rows; setName fills a row's tags, name, profile summary and status text from a record.
class MailBoxItemAdapter(private val mArchiveTab: String, private var mMutualSelected: Boolean, var context: FragmentActivity?, layoutId:Int, val mailbox: MailBoxViewModel, folderType: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed unchanged to defineTag as its tab argument; nothing shown here reassigns it.
     */
    private var TABTYPE = 6
    /**
     * setName's parameter has the same name and shadows this field, so setName reads only the
     * record it is given.
     */
    private lateinit var mailBoxRecord: MailBoxRecord
    private val folderType : String = folderType

    /**
     * binding!! makes building a holder with a null binding throw NullPointerException, so an
     * existing holder carries a non-null binding.
     */
    class ItemHolder(val binding: AdapMailboxRowBinding?): RecyclerView.ViewHolder(binding!!.root) {
        /**
         * Hands the record to the row layout's data-binding variable.
         */
        fun bind(item: MailBoxRecord) {
            binding?.setItemBinding(item)
        }
    }

    /**
     * Requires a non-null PROFILE, which the status checks dereference with !!, and a non-null
     * context for tag codes 1 to 3.
     */
    private fun setName(mailBoxRecord: MailBoxRecord, holder: ItemHolder) {
        // Rows are recycled and later branches hide views, so everything is reset to VISIBLE
        // first; without this a reused row would keep views hidden for an earlier record.
        holder?.binding?.mbNameTxt?.visibility = View.VISIBLE
        holder?.binding?.mbMatriIDTxt?.visibility = View.VISIBLE
        holder?.binding?.mbContentLay?.visibility = View.VISIBLE
        holder?.binding?.mbVerifyTag?.visibility = View.VISIBLE
        holder?.binding?.mbSecondTag?.visibility = View.VISIBLE
        // Null, blank or "0" hides the verify tag; exactly "1" gets the single icon, and any other
        // string, such as "3" or "01", gets the multiple icon, because the comparison is on text,
        // not numbers.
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
        // Null tag fields become empty strings so defineTag never receives null.
        val usertag = if (mailBoxRecord.PROFILE?.USERTAGTYPE != null) mailBoxRecord.PROFILE?.USERTAGTYPE!! else ""
        val recentJoined = if (mailBoxRecord.PROFILE?.RECENTLYJOINED != null) mailBoxRecord.PROFILE?.RECENTLYJOINED!! else ""
        // Codes 1, 2 and 3 choose premium, mutual and recently joined; any other code hides the
        // second tag. Only the premium case shows the record's own USERTAGTYPE text.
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
        // Falls back from city to state to country; an empty city with a state of "X" yields "X",
        // and all three empty yields "".
        val location = if (mailBoxRecord.PROFILE?.CITY != null && mailBoxRecord.PROFILE?.CITY?.isNotEmpty()!!) mailBoxRecord.PROFILE?.CITY else if (mailBoxRecord.PROFILE?.STATE != null && mailBoxRecord.PROFILE?.STATE?.isNotEmpty()!!) mailBoxRecord.PROFILE?.STATE else if (mailBoxRecord.PROFILE?.COUNTRY != null && mailBoxRecord.PROFILE?.COUNTRY?.isNotEmpty()!!) mailBoxRecord.PROFILE?.COUNTRY else ""
        val Age = if (mailBoxRecord?.PROFILE?.AGENAME != null && mailBoxRecord?.PROFILE?.AGENAME?.isNotEmpty()!!) mailBoxRecord.PROFILE?.AGENAME else ""
        val Height = if (mailBoxRecord.PROFILE?.HEIGHT != null && mailBoxRecord.PROFILE?.HEIGHT?.isNotEmpty()!!) mailBoxRecord.PROFILE?.HEIGHT else ""
        val Religion = if (mailBoxRecord.PROFILE?.CASTE != null && mailBoxRecord.PROFILE?.CASTE?.isNotEmpty()!!) mailBoxRecord.PROFILE?.CASTE else ""
        val Edu = if (mailBoxRecord.PROFILE?.EDUCATION != null && mailBoxRecord.PROFILE?.EDUCATION?.isNotEmpty()!!) mailBoxRecord.PROFILE?.EDUCATION else ""
        val occupation = if (mailBoxRecord.PROFILE?.OCCUPATION != null && mailBoxRecord.PROFILE?.OCCUPATION?.isNotEmpty()!!) mailBoxRecord.PROFILE?.OCCUPATION else ""
        // Income goes through fromAppHtml and is later added via string interpolation, so its text
        // form is what appears.
        val income = if (mailBoxRecord.PROFILE?.ANNUALINCOME != null && mailBoxRecord.PROFILE?.ANNUALINCOME?.isNotEmpty()!!) Constants.fromAppHtml(mailBoxRecord.PROFILE?.ANNUALINCOME) else ""
        // The age entry carries the "| " prefix, so it is non-empty even when Age is "".
        formatContent.add("| $Age");
        formatContent.add("$Height")
        formatContent.add("$Religion")
        formatContent.add("$Edu")
        formatContent.add("$occupation")
        formatContent.add("$income")
        formatContent.add("$location")

        val content = StringBuilder("");
        // Empty entries are skipped and every kept one gets ", ". Since the first entry is never
        // empty, content always ends in ", ", and the deletion after the loop trims that trailing
        // space to find the comma. With Age "25" and Height "5ft" only, "| 25, 5ft, " becomes "|
        // 25, 5ft " (trailing space kept).
        for (i in formatContent) {
            if (i.isNotEmpty() && i.length > 0) {
                content.append(i + ", ")
            }
        }
        // Drops the trailing comma of the last entry
        content.deleteCharAt(content.trim().length - 1)
        holder?.binding?.mbMatriIDTxt?.text = mailBoxRecord.PROFILE?.MATRIID + " " + content
        // Hidden by default; only the two notice branches below show it.
        holder?.binding?.mbBlockDelTxt?.visibility = View.GONE

        // The name is shown when PROFILESTATUS is 0 or less, 3 or 6, BLOCKED is not exactly "Y"
        // and PHONEVERIFIED is not exactly "N". The matches are case-sensitive, so "y" or "n" do
        // not count.
        if (!(mailBoxRecord.PROFILE!!.PROFILESTATUS > 0 && mailBoxRecord.PROFILE!!.PROFILESTATUS != 6 && mailBoxRecord.PROFILE!!.PROFILESTATUS != 3)
            && !(mailBoxRecord.PROFILE!!.BLOCKED != null && mailBoxRecord.PROFILE!!.BLOCKED.equals("Y", ignoreCase = false))
            && !(mailBoxRecord.PROFILE!!.PHONEVERIFIED != null && mailBoxRecord.PROFILE!!.PHONEVERIFIED.equals("N", ignoreCase = false))) {
            holder?.binding?.mbContentLay?.visibility = View.VISIBLE
            holder?.binding?.mbNameTxt?.text = Constants.setNameWithBlurEffect(mailBoxRecord.PROFILE!!.NAME, "", 1)
        } else if (mailBoxRecord.PROFILE!!.BLOCKED != null && mailBoxRecord.PROFILE!!.BLOCKED.equals("Y",  ignoreCase = false)) {
            holder?.binding?.mbContentLay?.visibility = View.VISIBLE
            holder?.binding?.mbNameTxt?.text = Constants.setNameWithBlurEffect(mailBoxRecord.PROFILE!!.NAME, "", 1)
        } else if (mailBoxRecord.PROFILE!!.PHONEVERIFIED != null && mailBoxRecord.PROFILE!!.PHONEVERIFIED.equals("N", ignoreCase = false)) {
            // An unverified phone hides every row view and shows the temporary-deleted notice
            // after the ID instead.
            holder?.binding?.mbMatriIDTxt?.visibility = View.GONE
            holder?.binding?.mbContentLay?.visibility = View.GONE
            holder?.binding?.mbNameTxt?.visibility = View.GONE
            holder?.binding?.mbMoreConTxt?.visibility = View.GONE
            holder?.binding?.mbVerifyTag?.visibility = View.GONE
            holder?.binding?.mbSecondTag?.visibility = View.GONE
            val content = mailBoxRecord.PROFILE!!.MATRIID + context?.getString(R.string.mailbox_temp_deleted_profile)
            // Newlines become <br> because HTML parsing would otherwise collapse them into spaces.
            val parsedText = content.replace("\n", "<br>")
            holder?.binding?.mbBlockDelTxt?.visibility = View.VISIBLE
            holder?.binding?.mbBlockDelTxt?.text = Constants.fromAppHtml(parsedText)
        } else {
            // Reached when PROFILESTATUS is above 0 and neither 3 nor 6, with no block or phone
            // flag set; the row shows the deleted-profile notice.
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

}
