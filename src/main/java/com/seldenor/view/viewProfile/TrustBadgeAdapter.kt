/*
 * Shows a list of trust badges in a RecyclerView, one data-bound card per item. onCreateViewHolder
 * inflates the card layout from the fragment's context. onBindViewHolder hands the item to the
 * holder's binding, then sets the edge views, the colour and visible views chosen by IMAGE, and
 * the click handlers. Taps on the get-badge text go to the AdapterOnclickListener and taps on the
 * whole card go to the OnItemClickListener, and the owner sets both after construction.
 */
package com.seldenor.view.viewProfile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.VpTrustbadgeItemBinding
import com.seldenor.model.api.entity.TRUSTBADGEITEM
import com.seldenor.ui.listeners.AdapterOnclickListener

/**
 * activity holds a Fragment, whose context inflates rows and whose resources supply the card
 * colours.
 */
class TrustBadgeAdapter(val activity: Fragment, val trustbadgeitem: List<TRUSTBADGEITEM>):RecyclerView.Adapter<TrustBadgeAdapter.TrustBadgeHolder>(){

    private var mListener : OnItemClickListener? = null
    private var mAdapterListener: AdapterOnclickListener? = null
    private val exeTrack = ExceptionTrack.getInstance()

    override fun getItemCount(): Int {
        return trustbadgeitem.size
    }

    /**
     * Set item click listener with AdapterOnclickListener.
     * result will be passed to AdapterOnclickListener onClick callback
     * @param listener AdapterOnclickListener object
     */
    fun setOnClickListener(listener: AdapterOnclickListener) {
        // listener is non-null by type, so the let block always stores it.
        listener?.let { this.mAdapterListener = it}
    }

    interface OnItemClickListener {
        fun onClick(view: View, position: Int)
        fun onLongClick(view: View, position: Int)
    }

    /**
     * Set item click listener with OnItemClickListener.
     * result will be passed to OnItemClickListener callback
     * @param listener OnItemClickListener object
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: TrustBadgeHolder, position: Int) {
        try {
            holder.bind(trustbadgeitem[position])

            // Only the first card shows vpTrustView and only the last shows vpTrustViewEnd, so a
            // single item shows both. Each branch sets visibility both ways because recycled
            // holders keep the previous row's state.
            if (position == 0){
                holder.binding.vpTrustView.visibility = View.VISIBLE
            }
            else {
                holder.binding.vpTrustView.visibility = View.GONE
            }

            if (position == (trustbadgeitem.size-1)){
                holder.binding.vpTrustViewEnd.visibility = View.VISIBLE
            }
            else {
                holder.binding.vpTrustViewEnd.visibility = View.GONE
            }

            // IMAGE == 0 gives an orange card with only the get-badge text visible. Any other
            // value sets the green colour and shows the badge image and text instead.
            if (trustbadgeitem[position].IMAGE == 0){
                holder.binding.vpTrustBadgeCardView.setCardBackgroundColor(activity.resources.getColor(R.color.theme_orange))
                holder.binding.vpTrustBadgeImage.visibility = View.GONE
                holder.binding.vpTrustBadgeTxt.visibility = View.GONE
                holder.binding.vpGetBadgeTxt.visibility = View.VISIBLE
            }
            else{
                holder.binding.vpTrustBadgeCardView.setCardBackgroundColor(activity.resources.getColor(R.color.vp_green_color))
                holder.binding.vpTrustBadgeImage.visibility = View.VISIBLE
                holder.binding.vpTrustBadgeTxt.visibility = View.VISIBLE
                holder.binding.vpGetBadgeTxt.visibility = View.GONE
            }

            // Both click lambdas force-unwrap their listener, so both setters must be called
            // before the user can tap. The position passed on is the one captured at bind time.
            holder.binding.vpGetBadgeTxt.setOnClickListener {
                mAdapterListener!!.onClick(position)
            }

            holder.itemView.setOnClickListener { view ->
                mListener!!.onClick(view, position)
            }

        }
        catch (e : Exception){
            // An exception while binding is printed and logged, leaving the row as far as binding
            // got.
            e.printStackTrace()
            exeTrack.TrackLog(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustBadgeHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding: VpTrustbadgeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity.context), R.layout.vp_trustbadge_item, parent, false)
        return TrustBadgeHolder(binding)
    }


    companion object {
        /** The row tapped (the merged click listener classes call this): the row listener is told. */
        @JvmStatic
        fun onItemClick(adapter: TrustBadgeAdapter, position: Int, view: View) {
            // The safe call makes this do nothing when no row listener has been set.
            adapter.mListener?.onClick(view, position)
        }
    }

    class TrustBadgeHolder(val binding: VpTrustbadgeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(trustbadgeitem: TRUSTBADGEITEM) {
            // Sets the layout's data-binding variable, and the layout's own expressions then fill
            // the card from this item.
            binding.trustBadgeResult = trustbadgeitem
        }
    }
}
