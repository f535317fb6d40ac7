/*
 * Shows a list of online members in a RecyclerView, where one list holds both member rows and a
 * load-more footer, told apart by whether the entry's name is empty. The view type is chosen in
 * getItemViewType, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * fills in name, ID, basic view, online status and avatar. Taps on a member row go through the
 * companion's handleItemClick to the listener registered with setOnClickListener, which receives
 * the row position. The adapter keeps the list it was given rather than a copy, so whoever changes
 * that list must notify the adapter.
 */
package com.seldenor.ui.onlinemembers

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.LoadMoreFooterBinding
import com.seldenor.databinding.OnlineUserListItemBinding
import com.seldenor.ui.listeners.AdapterOnclickListener

import java.util.ArrayList

import parser.OnlineUsersResponse

class OnlineUsersAdapter(private val context: Activity, private val myChatList: ArrayList<OnlineUsersResponse.Buddy>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns one of these two values; onCreateViewHolder inflates the member row
     * only for VIEW_TYPE_ITEM, and any other value gets the footer.
     */
    private val VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    /**
     * Stays null until setOnClickListener is called, and while it is null, taps on a row do
     * nothing.
     */
    private var mOnclickListener: AdapterOnclickListener? = null

    fun setOnClickListener(mOnclickListener: AdapterOnclickListener?) {
        this.mOnclickListener = mOnclickListener
    }

    override fun getItemCount(): Int {
        // The count includes the footer placeholder entry, since it lives in the same list.
        return myChatList.size
    }

    // An entry with an empty name stands for the load-more footer.
    override fun getItemViewType(position: Int): Int {
        // A null name does not equal the empty string, so such an entry is still drawn as a member
        // row.
        return if (myChatList[position].N == "") VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ItemViewHolder) {

            val buddyData = myChatList[position]

            holder.binding.chProfileNameTv.text = Constants.setNameWithBlurEffect(buddyData.N.toString(), "", 1)
            holder.binding.chProfileIdTv.text = buddyData.ID
            holder.binding.chOnlineBasicViewTv.text = buddyData.BASICVIEW
            holder.binding.chOnlineStatusTv.setText(R.string.online)

            // The placeholder avatar shows the opposite gender of the logged-in member.
            var gender = 0
            // Any gender other than "M", including null, falls through to the male placeholder, so
            // the initial 0 is never used.
            if (AppState.getInstance().memberGender == "M"){
                gender =  R.drawable.ic_f_avadhar_dash
            }
            else{
                gender =  R.drawable.ic_m_avadhar_dash
            }
            Constants.loadGlideImage(context,  buddyData.AL,holder.binding.chProfileCiv, gender ,-1, 1)
            // The position is captured when the row is bound, so the listener gets the index that
            // was current at bind time.
            holder.binding.onlineUserHolder.setOnClickListener { view -> handleItemClick(this, position, view) }

        } else if (holder is LoadingViewHolder) {
            // The footer is made visible each time the placeholder entry is bound.
            holder.binding.loadMoreTabView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding: OnlineUserListItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.online_user_list_item,
                parent, false, null
            )
            ItemViewHolder(binding)
        } else {
            val binding: LoadMoreFooterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.load_more_footer,
                parent, false, null
            )
            LoadingViewHolder(binding)
        }
    }

    /**
     * Each holder keeps its binding so that onBindViewHolder can reach the row's views directly.
     */
    class ItemViewHolder(val binding: OnlineUserListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(val binding: LoadMoreFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /** A tap on a member row: the listener hears its position. */
        @JvmStatic
        fun handleItemClick(adapter: OnlineUsersAdapter, position: Int, view: View) { with(adapter) {
                // When no listener has been set, the tap is ignored; the view argument is not
                // used.
                if (mOnclickListener != null) {
                    mOnclickListener?.onClick(position)
                }
        } }
    }
}
