/*
 * A RecyclerView adapter that lists the BADGENAME of each NextSet entry. It forwards a row tap's
 * position to an optional listener; with no listener set, taps do nothing. The companion
 * onItemViewClick delivers the same callback from outside the view holder.
 */
package com.seldenor.trustbadge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.databinding.VhNextSetBadgeBinding
import com.seldenor.model.api.entity.NextSet
import java.util.ArrayList

class NextSetBadgeAdapter(val mNextSetList: ArrayList<NextSet>): RecyclerView.Adapter<NextSetBadgeAdapter.VhNextSetBadge>() {

    private var mListener: OnNextSetItemClickListener? = null

    interface OnNextSetItemClickListener {
        fun onNextSetClick(position: Int)
    }

    fun setOnNextSetItemClickListener(listener: OnNextSetItemClickListener) {
        this.mListener = listener
    }

    override fun getItemCount(): Int {
        return mNextSetList.size
    }

    override fun onBindViewHolder(holder: VhNextSetBadge, position: Int) {
        holder.binding.tvNextBadge.text = mNextSetList[position].BADGENAME
        // The listener receives the position bound here, which MobileBadgeFragment uses to index
        // its own copy of the list.
        holder.binding.root.setOnClickListener {
            mListener?.onNextSetClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhNextSetBadge {
        val binding = DataBindingUtil.inflate<VhNextSetBadgeBinding>(
            LayoutInflater.from(parent.context),
            R.layout.vh_next_set_badge,
            parent,
            false
        )
        // DataBindingUtil.inflate returns a nullable type; !! asserts that vh_next_set_badge is a
        // data binding layout.
        return VhNextSetBadge(binding!!)
    }

    class VhNextSetBadge(val binding: VhNextSetBadgeBinding): RecyclerView.ViewHolder(binding.root)

    companion object {
        /** A row's tap (NextSetChatClickListener case 0). */
        @JvmStatic
        fun onItemViewClick(adapter: NextSetBadgeAdapter, position: Int, view: View?) {
            // A safe call, so nothing happens when no listener has been registered.
            adapter.mListener?.onNextSetClick(position)
        }
    }
}
