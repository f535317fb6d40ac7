/*
 * Shows the video call log as a paged list: onCreate asks the view model for the first page at
 * offset 0, and observers for call history, device list, selected device and errors update the
 * list, the progress bar and the receiving-device header. Scrolling near the end appends a
 * placeholder row and requests the next page 20 records on; onCallHistoryLoaded drops that row and
 * appends the records, while the error observer undoes the step. Row clicks go through mListener,
 * which opens a profile or a chat, files a report, or blocks and unblocks a member. Block replies
 * come back to onReceiveResult, which patches the BLOCKED flag on the rows of that member.
 * mCountInt, isLoading, mTotalCount and mCallHistoryList are shared by these paths and must change
 * together.
 */
package com.seldenor.ui.videocallhistory

import RetrofitBase.ApiClient
import RetrofitBase.ResponseListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.a
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.Show_Common_Alert_Dialog
import com.seldenor.databinding.ActivityCallHistoryLogBinding
import com.seldenor.home.BaseActivityNew
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.search.SearchResultFragment
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.ui.callhistory.CallHistoryViewModel
import com.seldenor.ui.listeners.AdapterCallHistoryOnclickListener
import com.seldenor.viewmodel.VpCommonDetNew
import java.io.IOException
import parser.ApiResponse3
import parser.ApiResponse4
import parser.CallHistoryResponse
import parser.DeviceListResponse
import com.seldenor.ui.myChats.MyChatsObserver
import retrofit2.Response
import webservice.ApiParamBuilder

class CallHistoryLogActivity : BaseActivityNew() , ResponseListener {
    private var mBinding: ActivityCallHistoryLogBinding? = null
    private var mViewModel: CallHistoryViewModel? = null
    /**
     * Number of rows held after the latest page, set in onCallHistoryLoaded and reset to 0 in
     * onRestart.
     */
    private var mProfilesFetchedInt: Int = 0
    /**
     * Offset sent to getListApi; it moves in steps of 20: loadMore adds 20, the error observer
     * subtracts 20 and onRestart resets it to 0.
     */
    private var mCountInt: Int = 0
    /**
     * TOTALREC from the latest response; the scroll listener compares it with the list size to
     * decide whether another page exists.
     */
    private var mTotalCount: Int? = null
    var adapter: CallHistroyAdapter? = null
    /**
     * The same list instance is handed to the adapter, so changes show only after a notify call;
     * while isLoading is true its last entry is the placeholder row.
     */
    val mCallHistoryList = ArrayList<CallHistoryResponse.CallHistoryRecord>()
    /**
     * True from loadMore until a page or an error arrives; it blocks further page requests and
     * tells both callbacks that the last row is a placeholder.
     */
    private var isLoading = false
    private val visibleThreshold = 5
    var layoutManager: LinearLayoutManager? = null
    lateinit var mActivity: Activity
    /**
     * Points at this activity, so replies from the block dialog and the unblock request reach
     * onReceiveResult.
     */
    lateinit var mBlockListener: ResponseListener
    /**
     * Name and ID of the member whose block button was last pressed; the result toasts and
     * updateCallHistory read them after the reply arrives.
     */
    var mName = ""
    var mMatriId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.transparentStatusbar(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_call_history_log)
        mViewModel = ViewModelProvider(this).get(CallHistoryViewModel::class.java)
        // Shown before the first request; only onCallHistoryLoaded or the error observer hides it
        // again.
        mBinding?.callHistoryProgressbar?.ProgressBar?.visibility = View.VISIBLE
        mViewModel?.getListApi(mCountInt)

        mActivity = this
        mBlockListener = this
        layoutManager = LinearLayoutManager(this)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        adapter = CallHistroyAdapter(this, mCallHistoryList)

        mBinding!!.rvCallLog.layoutManager = layoutManager
        mBinding!!.rvCallLog.adapter = adapter

        mBinding!!.ivCallHistoryBackIcon.setOnClickListener { finish() }
        mBinding!!.callHistoryEditIcon.setOnClickListener { onEditClick(this, it) }

        mViewModel?.getDeviceListRequest()

        mViewModel?.deviceList?.observe(this, MyChatsObserver(this, 1))

        mViewModel?.getSelectedDevice()?.observe(this) { device ->
            if (device != null) {
                val s: String = getString(R.string.vc_current_device)
                // The current-device label is cut out of the selected device text, so only the
                // rest of the text is shown as the device name.
                val deviceText = device.replace(s, "")
                mBinding?.deviceName?.text = deviceText
                mBinding?.receivedVideoCallLog?.visibility = View.VISIBLE
            }
        }

        mViewModel?.getCallHistory()?.observe(this) { onCallHistoryLoaded(this, it) }

        // A failed request ends the wait: the progress bar goes, and a page's loading row with its
        // offset, so a later scroll asks for that page again.
        mViewModel?.error?.observe(this) {
            mBinding?.callHistoryProgressbar?.ProgressBar?.visibility = View.GONE
            // Only a failed next-page request has a placeholder to remove; a failed first page
            // just hides the progress bar.
            if (isLoading && mCallHistoryList.size > 0) {
                mCallHistoryList.removeAt(mCallHistoryList.size - 1)
                // After removeAt the new size equals the removed row's old index, so that index is
                // reported as removed.
                adapter?.notifyItemRemoved(mCallHistoryList.size)
                mCountInt -= 20
                isLoading = false
            }
        }

        mBinding!!.rvCallLog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val llm = recyclerView.layoutManager as LinearLayoutManager?
                val totalItemCount = llm!!.itemCount
                val lastVisibleItem = llm.findLastVisibleItemPosition()
                // Example: with 20 rows and row 15 the last visible, 20 <= 15 + 5 holds and the
                // check goes on.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    val lastVisibleItems2 = llm.findLastCompletelyVisibleItemPosition()
                    // The last row must also be fully on screen, and it must be the list's real
                    // last row.
                    if (lastVisibleItems2 == mCallHistoryList.size - 1) {
                        if (mTotalCount!! > mCallHistoryList.size) {
                            loadMore()
                            // The request runs a second later through the Handler, so the flag is
                            // already set when it fires and later scroll events skip paging.
                            isLoading = true
                        }
                    }
                }
            }
        })
    }

    private fun loadMore() {
        // Placeholder row shown while the next page is being fetched
        val loadingObject = CallHistoryResponse.CallHistoryRecord()
        // The safe call skips the assignment when a new record has no PROFILE.
        loadingObject.PROFILE?.NAME = ""
        mCallHistoryList.add(loadingObject)
        adapter?.notifyItemInserted(mCallHistoryList.size - 1)
        // The offset is raised before the delayed request so the request reads the new value; on
        // failure the error observer takes the 20 back.
        mCountInt += 20
        Handler().postDelayed({ mViewModel?.getListApi(mCountInt) }, 1000)
    }

    /**
     * Handed to the adapter by onCallHistoryLoaded after each non-empty page.
     */
    val mListener = object : AdapterCallHistoryOnclickListener {
        override fun onClick(pos: Int) {
            if (Config.getInstance().isNetworkAvailable() && mCallHistoryList.size > 0) {
                // A missing status is written back as "0"; status "0" opens the profile screen and
                // any other value opens the chat window.
                if (mCallHistoryList[pos].CALLSTATUS.isNullOrEmpty()) {
                    mCallHistoryList[pos].CALLSTATUS = "0"
                }
                if (mCallHistoryList[pos].CALLSTATUS.equals("0")) {
                    val vp_int = ViewProfileIntentData.ViewProfileIntentOf()
                    vp_int.MatriId = mCallHistoryList[pos].PROFILE.MATRIID
                    vp_int.Member_Name = mCallHistoryList[pos].PROFILE.NAME
                    vp_int.inbox_photoviewer = "inbox_photoviewer"
                    // A COMACTIONTAG containing "Interest" sets IntermediateCall to 1 for the
                    // profile screen.
                    if (mCallHistoryList[pos].COMACTIONTAG.contains("Interest")) {
                        vp_int.IntermediateCall = 1
                    }
                    vp_int.toolbarcheck = "hide"
                    Constants.callViewProfile(mActivity, vp_int, false, 2)
                } else {
                    val intent_chat = Intent(applicationContext, SocketChatWindow::class.java)
                    intent_chat.putExtra("MemID", mCallHistoryList[pos].PROFILE.MATRIID)
                    intent_chat.putExtra("MemName", mCallHistoryList[pos].PROFILE.NAME)
                    // Photo extras: "N" passes the thumbnail as is, "Y" or "C" pass it with
                    // blur_value "1", and any other value or a null thumbnail sends no photo.
                    if(mCallHistoryList[pos].PROFILE.PHOTOPROTECTED.equals("N",ignoreCase = true)
                        && mCallHistoryList[pos].PROFILE.THUMBNAME != null)
                        intent_chat.putExtra("MemPhoto" , mCallHistoryList[pos].PROFILE.THUMBNAME)
                    if((mCallHistoryList[pos].PROFILE.PHOTOPROTECTED.equals("Y",ignoreCase = true) ||
                                mCallHistoryList[pos].PROFILE.PHOTOPROTECTED.equals("C",ignoreCase = true) )
                        && mCallHistoryList[pos].PROFILE.THUMBNAME != null){
                        intent_chat.putExtra("MemPhoto" , mCallHistoryList[pos].PROFILE.THUMBNAME)
                        intent_chat.putExtra("blur_value" , "1")
                    }
                    intent_chat.putExtra("MemAge", mCallHistoryList[pos].PROFILE.AGE)
                    // MemCity example: CITY "Austin" with COUNTRY "USA" gives "Austin, USA"; INDIA
                    // gives the bare city; any other country gives the country name alone.
                    if (mCallHistoryList[pos].PROFILE.COUNTRY.equals("INDIA", ignoreCase = true)) {
                        intent_chat.putExtra("MemCity", mCallHistoryList[pos].PROFILE.CITY)
                    } else if (mCallHistoryList[pos].PROFILE.COUNTRY.equals("USA", ignoreCase = true)) {
                        intent_chat.putExtra("MemCity", mCallHistoryList[pos].PROFILE.CITY + ", USA")
                    } else {
                        intent_chat.putExtra("MemCity", mCallHistoryList[pos].PROFILE.COUNTRY)
                    }
                    intent_chat.putExtra("BLOCKED",mCallHistoryList[pos].PROFILE.BLOCKED)
                    intent_chat.putExtra("IGNORED",mCallHistoryList[pos].PROFILE.IGNORED)
                    // Concatenating with "" passes these values as strings.
                    intent_chat.putExtra("LASTLOGIN" ,"" + mCallHistoryList[pos].PROFILE.LASTLOGIN)
                    intent_chat.putExtra("MemOnlineStatus" ,"" + mCallHistoryList[pos].PROFILE.ONLINESTATUS)

                    startActivity(intent_chat)
                }
            }
        }
        override fun onReportClick(pos: Int) {
            val item = mCallHistoryList[pos]
            VpCommonDetNew.instanceOf().vpReportAbuse(mActivity, item.PROFILE.MATRIID)
        }

        override fun onBlockClick(pos: Int) {
            val item = mCallHistoryList[pos]
            // Stored so the reply in onReceiveResult and updateCallHistory know which member was
            // acted on.
            mName = item.PROFILE.NAME
            mMatriId = item.PROFILE.MATRIID

            // An already blocked member is unblocked at once with no confirmation; any other value
            // opens a confirmation dialog that reports back through mBlockListener.
            if (item.PROFILE.BLOCKED == "Y") {
                Handler().post {
                    val args = Bundle()
                    args.putString("urlConstant", "unblock_profile")
                    args.putString("UnBlockMatriId", item.PROFILE.MATRIID)
                    val BMAPI = SearchResultFragment.RetroApiCall
                    val versionBuilder = StringBuilder()
                    // The version argument is built in versionBuilder: it goes through a.r with
                    // '~', then the app version code is appended.
                    a.r(versionBuilder, '~')
                    val call = BMAPI.unblockfromChat(
                        versionBuilder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(
                            ApiParamBuilder().buildParams(1262, *arrayOf("unblock_profile", item.PROFILE.MATRIID))
                        )
                    )
                    // Request code 1262 routes the reply to the matching branch of
                    // onReceiveResult.
                    ApiClient.getInstance().enqueue(call, mBlockListener, 1262)
                }
            } else {
                AppState.getInstance().chat_block = true
                Show_Common_Alert_Dialog.setBlockAlert(
                    this@CallHistoryLogActivity,
                    resources.getString(R.string.block_confirm_txt) + " " + mName + "?",
                    mBlockListener, item.PROFILE.MATRIID
                )
            }
        }

    }

    private fun openBottomSheet() {
        val newF = EditReceiveVideoCallLogFragment()
        newF.show(supportFragmentManager,newF.tag)
    }

    /**
     * A null response is ignored, and a parse IOException leaves the parsed value null, so nothing
     * is shown. In both branches RESPONSECODE 1 is success: a toast plus an update of the rows.
     * RESPONSECODE 2 with ERRCODE 1 means the member was already in that state: a toast appears
     * and the rows stay as they are. Any other pair is silent.
     */
    override fun onReceiveResult(request: Int, response: Response<*>?, result: String?) {
        if (response != null) {
            when (request) {
                1261 -> {
                    var apiResponse4: ApiResponse4? = null
                    try {
                        var apiClient = ApiClient.getInstance()
                        apiResponse4 = ApiClient.parseResponse(response, ApiResponse4::class.java) as ApiResponse4?
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    if (apiResponse4 != null && apiResponse4.RESPONSECODE == 1) {
                        Toast.makeText(
                            mActivity,
                            getString(R.string.is_block_confrm) + " " + getString(R.string.mem) + " " + mName,
                            Toast.LENGTH_SHORT
                        ).show()
                        // The flag on SocketChatWindow is updated as well, and the options menu is
                        // rebuilt.
                        SocketChatWindow.BLOCKED = "Y"
                        invalidateOptionsMenu()
                        updateCallHistory("Y")
                    } else if (
                        apiResponse4 != null && apiResponse4.RESPONSECODE == 2 &&
                        apiResponse4.ERRCODE == 1
                    ) {
                        Toast.makeText(
                            mActivity,
                            "You have already blocked  " + getString(R.string.mem) + " " + mName,
                            Toast.LENGTH_SHORT
                        ).show()
                        SocketChatWindow.BLOCKED = "Y"
                        invalidateOptionsMenu()
                    }
                }

                1262 -> {
                    var apiResponse3: ApiResponse3? = null
                    try {
                        var apiClient = ApiClient.getInstance()
                        apiResponse3 = ApiClient.parseResponse(response, ApiResponse4::class.java) as ApiResponse4?
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Unblock success also needs ERRCODE 0, while the block branch checks
                    // RESPONSECODE alone.
                    if (apiResponse3 != null && apiResponse3.RESPONSECODE == 1 && apiResponse3.ERRCODE == 0) {
                        Toast.makeText(
                            mActivity,
                            getString(R.string.is_unblock_confrm) + " " + getString(R.string.mem) + " " + mName + " " + getString(
                                R.string.is_unblock_confrm_after
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        SocketChatWindow.BLOCKED = "N"
                        invalidateOptionsMenu()
                        updateCallHistory("N")
                    } else if (apiResponse3 != null && apiResponse3.RESPONSECODE == 2 && apiResponse3.ERRCODE == 1) {
                        Toast.makeText(
                            mActivity,
                            "You have already unblocked  " + getString(R.string.mem) + " " + mName,
                            Toast.LENGTH_SHORT
                        ).show()
                        SocketChatWindow.BLOCKED = "N"
                        invalidateOptionsMenu()
                    }
                }
            }
        }
    }

    /**
     * Every row with mMatriId is updated, since one member can appear in several call records; the
     * whole list is then redrawn.
     */
    private fun updateCallHistory(value: String) {
        for (i in mCallHistoryList.indices) {
            if (mCallHistoryList[i].PROFILE.MATRIID == mMatriId) {
                mCallHistoryList[i].PROFILE.BLOCKED = value
            }

        }
        adapter?.notifyDataSetChanged()
    }

    override fun onReceiveError(request: Int, error: String?) {

    }

    /**
     * A reload happens only when VIDEO_CALL_UPDATE_FLAG is 1; the flag is then cleared, so later
     * restarts keep the list.
     */
    override fun onRestart() {
        super.onRestart()
        if (Constants.VIDEO_CALL_UPDATE_FLAG == 1) {
            mCountInt = 0
            mProfilesFetchedInt = 0
            // With a total of 0, the check 0 > size fails, so no paging happens until the new
            // first page sets the real total.
            mTotalCount = 0
            mCallHistoryList.clear()
            adapter?.notifyDataSetChanged()
            mViewModel?.getListApi(mCountInt)
            Constants.VIDEO_CALL_UPDATE_FLAG = 0
        }
    }


    companion object {
        /** The device list (MyChatsObserver mode 1): the receiving device and the edit icon. */
        @JvmStatic
        fun onDeviceInfoLoaded(target: CallHistoryLogActivity, response: DeviceListResponse?) = with(target) {
            if (response != null) {
                if (response.RESPONSECODE == 1) {
                    // With more than one device the edit icon and header are shown; with one or
                    // none the icon is hidden.
                    if (response.DEVICEINFOLIST.size > 1) {
                        mBinding?.callHistoryEditIcon?.visibility = View.VISIBLE
                        mBinding?.receivedVideoCallLog?.visibility = View.VISIBLE
                    } else {
                        mBinding?.callHistoryEditIcon?.visibility = View.GONE
                    }

                    // Each device marked SELECTED "1" writes its name with a leading space; if
                    // several are marked, the last one wins.
                    for (i in response.DEVICEINFOLIST.indices) {
                        if (response.DEVICEINFOLIST[i].SELECTED == "1") {
                            mBinding?.deviceName?.text = " ${response.DEVICEINFOLIST[i].DEVICENAMENAME}"
                            mBinding?.receivedVideoCallLog?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        /** A page of the call log (DiscoverObserver mode 2). */
        @JvmStatic
        fun onCallHistoryLoaded(target: CallHistoryLogActivity, it: CallHistoryResponse) = with(target) {
            if (it.RESPONSECODE == 1) {
                // A total of 0 swaps the list for the empty view, using the server message when
                // one is given.
                if (it.TOTALREC == 0) {
                    mBinding!!.callHistoryProgressbar.ProgressBar.visibility = View.GONE
                    mBinding!!.callhistroyEmpty.visibility = View.VISIBLE
                    mBinding!!.rvCallLog.visibility = View.GONE
                    if (!it.OUTPUTMESSAGE.isNullOrEmpty()) mBinding!!.emptymsg.setText(it.OUTPUTMESSAGE)
                } else {
                    // The placeholder is removed before the new records are appended, so it never
                    // sits between two pages.
                    if (isLoading) {
                        // Drop the loading placeholder row added by loadMore()
                        if (mCallHistoryList.size > 0)
                            mCallHistoryList.removeAt(mCallHistoryList.size - 1)

                        val scrollPosition: Int = mCallHistoryList.size
                        adapter?.notifyItemRemoved(scrollPosition)
                        adapter?.notifyDataSetChanged()
                    }
                    mTotalCount = it.TOTALREC
                    // Records are appended after the existing rows. Example: 20 rows, placeholder
                    // dropped, 20 new gives 40; with TOTALREC 45 another page is requested once
                    // row 39 is fully visible.
                    mCallHistoryList.addAll(it.RECORDLIST)
                    mProfilesFetchedInt = mCallHistoryList.size
                    adapter?.notifyDataSetChanged()
                    mBinding!!.callHistoryProgressbar.ProgressBar?.visibility = View.GONE
                    mBinding!!.callhistroyEmpty.visibility = View.GONE
                    mBinding!!.rvCallLog.visibility = View.VISIBLE
                    adapter?.setOnClickListener(mListener)
                    // Cleared only on this success path, which lets the scroll listener page
                    // again.
                    isLoading = false
                }
                mTotalCount = it.TOTALREC
                adapter!!.notifyDataSetChanged()
            }
        }

        /** The edit icon (ClickDispatcher 11): the receiving-device sheet. */
        @JvmStatic
        fun onEditClick(target: CallHistoryLogActivity, v: View?) {
            // Shows EditReceiveVideoCallLogFragment as a sheet through the activity's fragment
            // manager.
            target.openBottomSheet()
        }
    }
}
