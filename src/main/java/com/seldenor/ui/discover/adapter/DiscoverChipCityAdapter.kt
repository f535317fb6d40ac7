/*
 * Binds a nullable list of RESIDINGDISTCITY models to selectable chips in a RecyclerView, each
 * built from the discover_preferred_row layout. onBindViewHolder styles a chip from the model's
 * isSelected flag and CITYNAME, then routes taps on the chip's holder layout to onClickItem in the
 * companion. A tap flips the model's flag, restyles that chip, reports the position to the
 * listener given to setOnclickListener and rebinds every row, so the selection lives in the model
 * items. Taps do nothing until a listener has been set.
 */
package com.seldenor.ui.discover.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.R
import com.seldenor.ui.discover.models.RESIDINGDISTCITY
import com.seldenor.ui.listeners.AdapterOnclickListener

class DiscoverChipCityAdapter(
    val mContext: Context,
    val mModelList: List<RESIDINGDISTCITY>?
) : RecyclerView.Adapter<DiscoverChipCityAdapter.MyViewHolder>() {
    private var mListener: AdapterOnclickListener? = null

    /**
     * A null list counts as empty, so onBindViewHolder, and its !! on the list, is reached only
     * when the list is non-null.
     */
    override fun getItemCount(): Int {
        val list = mModelList
        return list?.size ?: 0
    }

    /** The bottom sheet's state (BottomSheetBehavior.STATE_*) the chips are shown in. */
    private var bottomSheetState = 0

    fun setBottomSheetState(state: Int) {
        bottomSheetState = state
    }

    fun setOnclickListener(listener: AdapterOnclickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val residingdistcity = mModelList!![position]
        holder.discover_preferred_tags.text = residingdistcity.CITYNAME
        // Keeps this holder out of the recycle pool, so its chip view is not handed to another
        // position.
        holder.setIsRecyclable(false)
        val sdkInt = Build.VERSION.SDK_INT
        // Hidden first so the dot shows only for an unselected chip whose CITYID is "-101".
        holder.viewMoreDotIcon.visibility = View.GONE
        // A chip labelled exactly "View More Location" is drawn unselected with no close icon,
        // whatever its isSelected flag.
        if (!residingdistcity.CITYNAME.equals("View More Location")) {
            if (residingdistcity.isSelected) {
                holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                holder.close_icon.visibility = View.VISIBLE
            } else {
                holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
                if (residingdistcity.CITYID == "-101") {
                    holder.viewMoreDotIcon.visibility = View.VISIBLE
                }
                // INVISIBLE rather than GONE keeps the icon's space in the row, which the margin
                // step below relies on.
                holder.close_icon.visibility = View.INVISIBLE
            }
        } else {
            holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
            holder.close_icon.visibility = View.INVISIBLE
        }
        // The lambda captures this bind's model, holder and position; because every handled tap
        // ends in notifyDataSetChanged, all rows are rebound and the captured values are
        // refreshed.
        holder.holder.setOnClickListener { view -> onClickItem(this, residingdistcity, sdkInt, holder, position, view) }
        val layoutParams = holder.discover_preferred_tags.layoutParams as LinearLayout.LayoutParams
        val layoutParams2 = holder.close_icon.layoutParams as LinearLayout.LayoutParams
        // Keeps the chip the same width in both states while moving the text: with a close icon 24
        // px wide, selected gives 12 before the text and 24 + 12 after it, unselected gives 24
        // before and the invisible 24 after, so the text sits centred until selected.
        if (residingdistcity.isSelected) {
            layoutParams.marginStart = layoutParams2.width / 2
            layoutParams2.marginEnd = layoutParams2.width / 2
        } else {
            layoutParams.marginStart = layoutParams2.width
            layoutParams2.marginEnd = 0
        }
        holder.discover_preferred_tags.layoutParams = layoutParams
        holder.close_icon.layoutParams = layoutParams2
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.discover_preferred_row, parent, false)
        // Inflated without attaching, as RecyclerView adds the row itself; the view type i is
        // ignored, so every row uses this layout.
        return MyViewHolder(view!!)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val discover_preferred_tags: TextView = view.findViewById<View>(R.id.discover_preferred_tags) as TextView
        val holder: LinearLayout = view.findViewById<View>(R.id.holder) as LinearLayout
        val close_icon: ImageView = view.findViewById<View>(R.id.close_icon) as ImageView
        val viewMoreDotIcon: AppCompatImageView = view.findViewById<View>(R.id.viewMoreDotIcon) as AppCompatImageView
    }
    companion object {
        /** A tap on a city chip: toggle, restyle, tell the listener, rebind. */
        @JvmStatic
        fun onClickItem(adapter: DiscoverChipCityAdapter, residingdistcity: RESIDINGDISTCITY, sdkInt: Int, holder: MyViewHolder, position: Int, view: View) { with(adapter) {
            // Without a listener the tap changes nothing, not even the model.
            if (mListener != null) {
                residingdistcity.isSelected = !residingdistcity.isSelected
                // setBackground is only available from API 16
                if (residingdistcity.isSelected) {
                    if (sdkInt < 16) {
                        holder.holder.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_discover_selection_green_gradiant_rounded_corners))
                    } else {
                        holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                    }
                    holder.close_icon.visibility = View.VISIBLE
                } else {
                    if (sdkInt < 16) {
                        holder.holder.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners))
                    } else {
                        holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
                    }
                    holder.close_icon.visibility = View.INVISIBLE
                }
                // The listener is told only after the model and this chip are updated; the full
                // rebind then redraws every chip, margins included, from the models.
                mListener?.onClick(position)
                notifyDataSetChanged()
            }
        } }
    }
}
