/*
 * Binds each call record into an inflated row, or into a loader view when its profile has no name.
 * Row taps go through CallHistoryClickListener to onCallItemClick, while report and block taps go
 * straight to the optional listener. With no listener set, all three taps do nothing.
 */
package com.seldenor.ui.videocallhistory

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.databinding.CallHistoryLogItemBinding
import com.seldenor.ui.listeners.AdapterCallHistoryOnclickListener
import com.seldenor.view.mailbox.CallHistoryClickListener
import parser.CallHistoryResponse

/**
 * The rows of the video call log: with whom, when and how the call went, and the member's report
 * and block/unblock actions. A record with an empty name is the loading row of the next page.
 */
class CallHistroyAdapter(
    private val activity: Activity,
    private val list: ArrayList<CallHistoryResponse.CallHistoryRecord>
) : RecyclerView.Adapter<CallHistroyAdapter.CallHolder>() {
    private var mListener: AdapterCallHistoryOnclickListener? = null

    class CallHolder(val binding: CallHistoryLogItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnClickListener(listener: AdapterCallHistoryOnclickListener) {
        mListener = listener
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallHolder =
        CallHolder(CallHistoryLogItemBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: CallHolder, position: Int) {
        val record = list[position]
        val profile = record.PROFILE
        // A null or empty NAME marks the loading row: only the loader shows, and the early return
        // skips the text and click setup.
        val loading = profile.NAME.isNullOrEmpty()
        holder.binding.callLogLoader.visibility = if (loading) View.VISIBLE else View.GONE
        holder.binding.callLogRow.visibility = if (loading) View.GONE else View.VISIBLE
        if (loading) return
        holder.binding.callLogName.text = profile.NAME
        // Null parts are dropped: AGE "28" with CITY null gives "28", and both null give an empty
        // line.
        holder.binding.callLogDetails.text = listOfNotNull(profile.AGE, profile.CITY).joinToString(", ")
        // A CALLSTATUS that is null, empty or "0" counts as missed, and any other value as
        // answered; a non-null CALLTIME "12:05" is appended as " · 12:05".
        holder.binding.callLogStatus.text = activity.getString(
            if (record.CALLSTATUS.isNullOrEmpty() || record.CALLSTATUS == "0") R.string.vc_missed_call else R.string.vc_answered_call
        ) + (record.CALLTIME?.let { " · $it" } ?: "")
        // Only the exact value "Y" shows unblock; null or anything else shows block.
        holder.binding.callLogBlock.setText(if (profile.BLOCKED == "Y") R.string.vc_unblock else R.string.vc_block)
        // This tap carries the position from bind time, while report and block below read the
        // holder's position when tapped.
        holder.binding.callLogRow.setOnClickListener(CallHistoryClickListener(this, holder, record, position))
        holder.binding.callLogReport.setOnClickListener { mListener?.onReportClick(holder.adapterPosition) }
        holder.binding.callLogBlock.setOnClickListener { mListener?.onBlockClick(holder.adapterPosition) }
    }

    companion object {
        /** A tap on a call row (CallHistoryClickListener mode 2): the screen's listener opens it. */
        @JvmStatic
        fun onCallItemClick(adapter: CallHistroyAdapter, holder: RecyclerView.ViewHolder, record: CallHistoryResponse.CallHistoryRecord, position: Int, view: View) {
            adapter.mListener?.onClick(position)
        }
    }
}
