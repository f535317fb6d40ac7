/*
 * Classifies each loaded mailbox record as a header, banner, footer or ordinary row for a
 * RecyclerView list. The secondary constructor sets the identity badge flag and dataList, which
 * getItemViewType then checks against mTotalCount and a stored preference.
 */
package com.seldenor.view.mailbox

import android.app.Activity
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.model.api.entity.MailBoxRecord
import storage.PreferenceStore

class MailBoxItemAdapter(
    private val mActivity: Activity,
    private var mMailboxFromLoader : ArrayList<MailBoxRecord>,
    private var mMailboxCounters: MailBoxCounters = MailBoxCounters(),
    private var mTotalCount: Int = 0,
): RecyclerView.f<RecyclerView.C>(){

    private var TYPE_HEADER = 1
    private val TYPE_IDENTITY_BANNER = 99
    private val TYPE_FOOTER = 2
    private val TYPE_BANNER = 3
    private val TYPE_CBS_BANNER = 45
    private val TYPE_END_OF_RESULTS_BANNER = 66
    private val TYPE_ITEM = 0
    private var mIdentityBadge: String = ""
    private lateinit var dataList: ArrayList<MailBoxRecord>

    var mRobotoRegular: Typeface? = null
    var mRobotoBold: Typeface? = null

    /**
     * dataList becomes the same list object as mailBoxRecords.
     */
    constructor(context: Activity, mailBoxRecords: ArrayList<MailBoxRecord>, mailBoxCounters: MailBoxCounters, totalCount : Int, identityBanner: String) : this(context, mailBoxRecords,mailBoxCounters,totalCount){
        mIdentityBadge = identityBanner
        this.dataList = mMailboxFromLoader
    }

    // The first matching rule decides the row type; the footer is only shown while more records can be loaded.
    override fun getItemViewType(position: Int): Int {

      return  if(dataList[position].isHeader) TYPE_HEADER
        else if(dataList[position].TRUSTBADGE != null &&  dataList[position].TRUSTBADGE.equals("1", false) && mIdentityBadge == "0") TYPE_IDENTITY_BANNER
        else if ((dataList.size - 1) == position && dataList.size < mTotalCount) TYPE_FOOTER
        else if(dataList[position].FEMALE_BANNER_POS != 0) TYPE_BANNER
        else if (dataList[position].PROFILE?.PROFILESTATUS == 999) TYPE_END_OF_RESULTS_BANNER
        else if (dataList[position].CBSBANNER != null &&
            PreferenceStore.getInstance().getValue(false, "CBSBANNER") as Boolean) TYPE_CBS_BANNER
        else TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // Header, footer and banner rows each count as one entry here.
        return dataList.size
    }

}
