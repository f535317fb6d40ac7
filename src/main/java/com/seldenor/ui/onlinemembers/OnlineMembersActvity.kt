package com.seldenor.ui.onlinemembers

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.utils.c
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import parser.OnlineUsersResponse
import java.util.ArrayList

/**
 *
 * This activity is used for to cxheck useres online status.
 *
 */
class OnlineMembersActvity : AppCompatActivity() {

    /**
     * currently active users status filter list.
     */
    private val catList: ArrayList<OnlineUsersResponse.Filter2> = ArrayList()

    /**
     * List of users status filter.
     */
    private val list: ArrayList<String> = ArrayList()

    /**
     * Indicates weather the filter is loaded or not .
     */
    private var isFilterLoad: Boolean = false

    /** Layout that shows the online/Offline chats. */
    private var chatView : RecyclerView? = null

    /** Layoutmanager used for chat View. */
    var layoutManager : LinearLayoutManager? = null

    /** Profiles adapter used to bind Data for adapter. */
    var adapter : OnlineUsersAdapter? = null

    /** Liniearlayout that shows Progress bar when API is Called. */
    private var progressBar : LinearLayout? = null

    /** layout that contains status content button .*/
    private var mChipGroup : ChipGroup? = null

    /** Textview that shows the Empty messege text when there's no logs or API failure. */
    private var emptyMessageTv : TextView? = null

    /** imageview that contains no chat image .*/
    private var noOnlineMembersIV : ImageView? = null

    /** layout that shows the empty message layout and noChat image. */
    private var emptyMemberslayout : RelativeLayout? = null
    private var mOnlineChatTitleText : TextView? = null
    /**
     * Buddy list to hold user status data.
     */
    private val mBuddyList: ArrayList<OnlineUsersResponse.Buddy> = ArrayList()

    /** Vieww Model used for Online status. */
    private var mViewModel : OnlineUsersViewModel? = null

    /** Variable to hold count of fetched values. */
    private var mProfilesFetchedInt : Int = 0

    /** Variable for Buddy Count. */
    private var mBuddyCount : String? = null

    /** Boolean to hold the value for to hold value for load. */
    private var isLoading : Boolean = false

    /** Variable to hold the threshold value. */
    private val visibleThreshold : Int = 5

    /** Variable to hold the value of total count. */
    private var onlineUsersTotalCount : Int? = null

    /**
     * This method is done for request data and apply data in display and displays the API call function and online status creation.
     *
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)
        setContentView(R.layout.activity_online_members_actvity)
        Constants.transparentStatusbar(this)
        chatView = findViewById(R.id.onlineUsers)
        progressBar = findViewById(R.id.ProgressBar)
        emptyMemberslayout = findViewById(R.id.no_members_layout)
        mChipGroup = findViewById(R.id.chat_online_category_chipGroup)
        noOnlineMembersIV = findViewById(R.id.no_members_image_iv)
        emptyMessageTv = findViewById(R.id.no_online_members_tv)
        mOnlineChatTitleText = findViewById(R.id.ch_online_members_label_tv)
        var backPress = findViewById<ImageView>(R.id.iv_backIcon)
        mViewModel = ViewModelProviders.of(this).get(OnlineUsersViewModel::class.java)
        // The adapter is built on this same list instance, so later add and clear calls change
        // what it shows.
        mBuddyList.clear()
        progressBar?.visibility = View.VISIBLE
        chatView?.visibility = View.GONE
        mChipGroup!!.visibility = View.VISIBLE
        adapter = OnlineUsersAdapter(this, mBuddyList)
        chatView?.adapter = adapter
        layoutManager = LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        chatView?.layoutManager = layoutManager
        // Default set to all status -> 3
        c.O = 3
        mViewModel?.getPreferredOnlineUsers()
        mViewModel?.onLineUsers?.observe(this, Observer { onOnlineUsersLoaded(this, it) })
        mViewModel?.error?.observe(this, Observer {
            this.progressBar?.visibility = View.GONE
            this.chatView?.visibility = View.GONE
            this.emptyMemberslayout?.visibility = View.VISIBLE
            this.emptyMessageTv?.text = this.getString(R.string.no_more)
            this.noOnlineMembersIV?.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.no_chat
                )
            )

        })


        backPress.setOnClickListener {
            finish()
        }

        chatView?.addOnScrollListener( object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
                val totalItemCount: Int = layoutManager.itemCount
                val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
                // Paging starts only when no page is pending, the last visible row is within 5 of
                // the end, and the last fully visible row is the list's last entry. For example,
                // with 20 rows and row 16 last visible, 20 <= 16 + 5 holds.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold) && layoutManager.findLastCompletelyVisibleItemPosition() == mBuddyList.size - 1) {
                    // More is fetched only while the server's BUDDY_COUNT exceeds the rows held.
                    // Until a page sets onlineUsersTotalCount, it counts as 0.
                    if ((onlineUsersTotalCount ?: 0) > mBuddyList.size) {
                        // End has been reached
                        loadMore()
                        // Setting this after loadMore keeps further scroll events from adding a
                        // second placeholder row. It is cleared again once a non-empty page is
                        // handled.
                        isLoading = true
                    }
                }
            }
        })
    }

    /**
     * This method used for load the data for Chat_status.
     *
     */
    private fun loadMore() {
        // Appends a placeholder entry to the end of the shared list as the loading row.
        // onOnlineUsersLoaded removes it when the next page arrives.
        val buddy= OnlineUsersResponse.Buddy()
        buddy.N = ""
        mBuddyList.add(buddy)
        adapter?.notifyItemInserted(mBuddyList.size - 1)

        // The next page is requested 1000 ms later, so the placeholder row is shown first.
        Handler().postDelayed({
            refreshPreferredUsers(this)
        }, 1000)

    }

    /**
     * Opens the chat window for the clicked member.
     *
     */
    val mListener: AdapterOnclickListener = object : AdapterOnclickListener{
        override fun onClick(position: Int) {
            // position indexes mBuddyList directly, because the adapter shares this list.
            val buddy = mBuddyList[position]
            val intent = Intent(this@OnlineMembersActvity, SocketChatWindow::class.java)

            intent.putExtra("MemID", buddy.ID);
            intent.putExtra("MemName", buddy.N);
            intent.putExtra("MemPhoto", buddy.AL);
            intent.putExtra("MemCity", buddy.BASICVIEW);
            intent.putExtra("MemOnlineStatus", buddy.S);
            intent.putExtra("BLOCKED", "");
            intent.putExtra("IGNORED", "");

            startActivity(intent)
        }

    }

     /**
      * These functions are static, so they take the activity explicitly.
      */
     companion object {

        /**
         * This method is used for refresh the user status data.
         *
         */
        @JvmStatic
        fun refreshPreferredUsers(activity: OnlineMembersActvity) {
            activity.mViewModel?.getPreferredOnlineUsers()
        }

        /**
         * This method is used for loaded with data of online data .
         *
         * @param activity OnlineMembersActvity
         * @param onlineUsersResponse OnlineUsersResponse?
         */
        @JvmStatic
        fun onOnlineUsersLoaded(activity: OnlineMembersActvity, onlineUsersResponse : OnlineUsersResponse?) {
            onlineUsersResponse?.let {
                if (onlineUsersResponse.RESPONSECODE == 1) {
                    // Chips are built from the first response only. setChipGroup sets
                    // isFilterLoad, so later pages do not add duplicate chips.
                    if (!activity.isFilterLoad) {
                        activity.setChipGroup(onlineUsersResponse)
                    }

                    // With zero buddies the title shows no count and the server's ERRMSG is
                    // displayed.
                    if (onlineUsersResponse.BUDDY_COUNT == 0) {
                        activity.progressBar?.visibility = View.GONE
                        activity.chatView?.visibility = View.VISIBLE
                        activity.emptyMemberslayout?.visibility = View.VISIBLE
                        activity.emptyMessageTv?.text = onlineUsersResponse.ERRMSG
                        activity.noOnlineMembersIV?.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.no_chat
                            )
                        )
                        activity.mOnlineChatTitleText?.text = activity.getText(R.string.sm_online_members)

                    }
                    else {
                        // While paging, the last entry is the placeholder from loadMore. It must
                        // be removed before the new page is appended, or it would stay in the
                        // middle of the list.
                        if(activity.isLoading) {
                            if(activity.mBuddyList.size > 0 ) {
                                activity.mBuddyList.removeAt(activity.mBuddyList.size - 1)
                            }

                            // After the removal, the size equals the index the placeholder held.
                            val scrollPosition: Int = activity.mBuddyList.size
                            activity.adapter?.notifyItemRemoved(scrollPosition)
                            activity.adapter?.notifyDataSetChanged()
                        }
                        val count = onlineUsersResponse.BUDDY_COUNT.toString() + " "
                        activity.mOnlineChatTitleText?.text = count + activity.getText(R.string.sm_online_members)
                        // FILTERS must be non-empty and its first LIMIT must be a decimal integer,
                        // or this line or the parse below throws.
                        activity.mBuddyCount = onlineUsersResponse.FILTERS[0].LIMIT

                        // This adds LIMIT on each page, e.g. starting from 0 with LIMIT "20" it
                        // becomes 20, then 40. Chip changes and onDestroy set it back to 0.
                        c.P += Integer.parseInt(activity.mBuddyCount!!)
                        // The server's total, which the scroll listener compares against
                        // mBuddyList.size to stop paging.
                        activity.onlineUsersTotalCount = onlineUsersResponse.BUDDY_COUNT
                        activity.mBuddyList.addAll(onlineUsersResponse.BUDDY_LISTS)
                        activity.mProfilesFetchedInt = activity.mBuddyList.size

                        activity.adapter?.notifyDataSetChanged()
                        activity.progressBar?.visibility = View.GONE
                        activity.chatView?.visibility = View.VISIBLE
                        activity.emptyMemberslayout?.visibility = View.GONE
                        activity.adapter?.setOnClickListener(activity.mListener)
                        activity.isLoading = false
                    }

                } else {

                    // While paging, the placeholder row from loadMore is dropped so paging can resume.
                    if (activity.isLoading) {
                        if (activity.mBuddyList.size > 0) {
                            activity.mBuddyList.removeAt(activity.mBuddyList.size - 1)
                            activity.adapter?.notifyItemRemoved(activity.mBuddyList.size)
                        }
                        activity.isLoading = false
                    }

                    // A failed response still builds the chips once, so the filters stay usable.
                    if (!activity.isFilterLoad){
                        activity.setChipGroup(onlineUsersResponse)
                    }

                    // On failure, rows that were already loaded stay visible instead of being
                    // replaced by the empty message.
                    if (activity.mBuddyList.size > 0){
                        activity.chatView?.visibility = View.VISIBLE
                        activity.emptyMemberslayout!!.visibility = View.GONE
                    }
                    else {
                        activity.mOnlineChatTitleText?.text = activity.getText(R.string.sm_online_members)
                        activity.progressBar?.visibility = View.GONE
                        activity.chatView?.visibility = View.GONE
                        activity.emptyMemberslayout?.visibility = View.VISIBLE
                        activity.emptyMessageTv?.text = onlineUsersResponse.ERRMSG
                        activity.noOnlineMembersIV?.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.no_chat
                            )
                        )

                    }

                }
            }
        }
    }

    /**
     * This method is used for seting the data for chat groups.
     *
     * @param onlineUsersResponse
     */
    private fun setChipGroup(onlineUsersResponse: OnlineUsersResponse) {

        // catList is replaced rather than appended, so it always mirrors the latest FILTERS.
        catList.clear()
        catList.addAll(onlineUsersResponse.FILTERS)
        mBuddyCount = onlineUsersResponse.FILTERS[0].LIMIT

        for (item in 0 until catList.size) {

            val chip: Chip = Chip(mChipGroup!!.context)

            // Each chip's id equals its index in catList.
            chip.id = item
            chip.text = catList[item].LABEL
            chip.isClickable = true
            chip.isCheckable = true
            chip.isCheckedIconVisible = false
            chip.setChipStrokeColorResource(R.color.grey)
            chip.chipStrokeWidth = 2f
            chip.setChipBackgroundColorResource(R.color.chip_bg_states)
            chip.setTextAppearanceResource(R.style.ChipStyle)
            mChipGroup!!.addView(chip)
        }

        for (index in 0 until mChipGroup!!.childCount) {
            (mChipGroup!!.getChildAt(index) as Chip).setOnCheckedChangeListener { button, checked ->
                if (checked) {
                    // list holds the labels of the checked chips. When it becomes empty, the
                    // filter falls back to 3 below.
                    list.add(button.text.toString())

                    // Chips are matched by label text. Selecting a matching chip sets c.P back to
                    // 0, drops the loaded rows and refetches from the start.
                    if (button.text.toString().contains("Shortlisted")) {
                        // shortlised -> 2
                        c.O = 2
                        c.P = 0
                        mBuddyCount = "0"
                        chatView?.recycledViewPool?.clear()
                        adapter?.notifyDataSetChanged()
                        mBuddyList.clear()
                        mViewModel?.getPreferredOnlineUsers()
                        progressBar?.visibility = View.VISIBLE
                        chatView?.visibility = View.GONE
                    }

                    if (button.text.contains("Contacted")) {
                        // contacted -> 1
                        c.P = 0
                        c.O = 1
                        mBuddyCount = "0"
                        chatView?.recycledViewPool?.clear()
                        adapter?.notifyDataSetChanged()
                        mBuddyList.clear()
                        mViewModel?.getPreferredOnlineUsers()
                        progressBar?.visibility = View.VISIBLE
                        chatView?.visibility = View.GONE
                    }
                } else {
                    list.remove(button.text.toString())
                    // The filter falls back to the most recently checked chip that is still checked.
                    val remaining = list.lastOrNull()
                    val value = when {
                        remaining == null -> null
                        remaining.contains("Shortlisted") -> 2
                        remaining.contains("Contacted") -> 1
                        else -> null
                    }
                    if (value != null && c.O != value) {
                        reloadWithFilter(value)
                    }
                }

                // This also runs after a chip is unchecked. If no chip remains checked, it
                // refetches with the value 3.
                if (list.isEmpty()) {
                    // all -> 3
                    reloadWithFilter(3)
                }
            }
        }
       isFilterLoad = true
    }

    /** Sets the filter, drops the loaded rows and fetches again from the first page. */
    private fun reloadWithFilter(filter: Int) {
        c.O = filter
        c.P = 0
        mBuddyCount = "0"
        mBuddyList.clear()
        adapter?.notifyDataSetChanged()
        mViewModel?.getPreferredOnlineUsers()
        progressBar?.visibility = View.VISIBLE
        chatView?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // c.P is reset here so that another instance does not continue from this screen's
        // accumulated value.
        c.P = 0
    }
}
