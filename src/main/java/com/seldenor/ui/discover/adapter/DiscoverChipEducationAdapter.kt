/*
 * Shows a nullable list of EDUCATIONS models as selectable chips in a RecyclerView, each built
 * from the discover_preferred_row layout. onBindViewHolder styles a chip from the model's
 * isSelected flag and EDUCATIONCATEGORY, and caps the chip text's width according to the state
 * last passed to setBottomSheetState. A tap on the chip's holder flips the model's flag, restyles
 * the chip, reports the position to the listener and rebinds all rows. Taps are ignored until
 * setOnclickListener has been called.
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
import com.seldenor.ui.discover.models.EDUCATIONS
import com.seldenor.ui.listeners.AdapterOnclickListener

class DiscoverChipEducationAdapter(
    private val mContext: Context,
    private val mModelList: List<EDUCATIONS>?
) : RecyclerView.Adapter<DiscoverChipEducationAdapter.MyViewHolder>() {
    private var mListener: AdapterOnclickListener? = null
    private var bottomSheetState = 3
    /**
     * Upper limit in pixels for the chip text when the stored state is not 3.
     */
    private var maxChipWidth = Int.MAX_VALUE

    init {
        // Replaces the Int.MAX_VALUE start value with the _220sdp dimension, cut to whole pixels.
        maxChipWidth = mContext.resources.getDimension(R.dimen._220sdp).toInt()
    }

    override fun getItemCount(): Int {
        val list = mModelList
        return list?.size ?: 0
    }

    fun setBottomSheetState(state: Int) {
        // Only 3 and 4 are stored; any other value is ignored and the previous state kept, so
        // bottomSheetState is always 3 or 4.
        if (state == 3) {
            bottomSheetState = 3
        } else {
            if (state != 4) {
                return
            }
            bottomSheetState = 4
        }
    }

    fun setOnclickListener(listener: AdapterOnclickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val educations = mModelList!![position]
        holder.discover_preferred_tags.text = educations.EDUCATIONCATEGORY
        // Reset on every bind because reused holders may still show the dot from an earlier
        // position.
        holder.viewMoreDotIcon.visibility = View.GONE
        val sdkInt = Build.VERSION.SDK_INT
        // At state 3 the text has no width cap; at 4 it can be no wider than maxChipWidth.
        if (bottomSheetState == 3) {
            holder.discover_preferred_tags.maxWidth = Int.MAX_VALUE
        } else {
            holder.discover_preferred_tags.maxWidth = maxChipWidth
        }
        // A chip labelled exactly "View More Educations" is drawn unselected with no close icon,
        // whatever its isSelected flag.
        if (!educations.EDUCATIONCATEGORY.equals("View More Educations")) {
            if (educations.isSelected) {
                holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                holder.close_icon.visibility = View.VISIBLE
            } else {
                holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
                holder.close_icon.visibility = View.INVISIBLE
                // The dot appears only on an unselected chip whose EDUCATIONCATAGORYID is "-101".
                if (educations.EDUCATIONCATAGORYID == "-101") {
                    holder.viewMoreDotIcon.visibility = View.VISIBLE
                }
            }
        } else {
            holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
            holder.close_icon.visibility = View.INVISIBLE
        }
        // The lambda captures this bind's model, holder, position and sdkInt; the
        // notifyDataSetChanged at its end rebinds every row, which refreshes those captures and
        // restyles all chips from the models.
        holder.holder.setOnClickListener {
            if (mListener != null) {
                educations.isSelected = !educations.isSelected
                // setBackground is only available from API 16
                if (educations.isSelected) {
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
                // The listener hears of the change only after the model and this chip are updated.
                mListener?.onClick(position)
                notifyDataSetChanged()
            }
        }
        val layoutParams = holder.discover_preferred_tags.layoutParams as LinearLayout.LayoutParams
        val layoutParams2 = holder.close_icon.layoutParams as LinearLayout.LayoutParams
        // Keeps chip width constant while shifting the text: with a 24 px close icon, selected
        // gives 12 before the text and 24 + 12 after it, unselected gives 24 before and the
        // invisible 24 after, centring the text.
        if (educations.isSelected) {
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
        // Inflated without attaching, since RecyclerView adds the row; the view type i is ignored,
        // so every row uses this layout.
        return MyViewHolder(view!!)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val discover_preferred_tags: TextView = view.findViewById<View>(R.id.discover_preferred_tags) as TextView
        val holder: LinearLayout = view.findViewById<View>(R.id.holder) as LinearLayout
        val close_icon: ImageView = view.findViewById<View>(R.id.close_icon) as ImageView
        val viewMoreDotIcon: AppCompatImageView = view.findViewById<View>(R.id.viewMoreDotIcon) as AppCompatImageView
    }
}
