/*
 * Shows each occupation category as a tappable chip in a list, styling it from the model's
 * isSelected flag. Binding reads the model at a position and picks the chip background and the
 * close and dot icon visibility. It then sets margins so a selected chip makes room for its close
 * icon. A tap works only after setOnclickListener has supplied a listener. It flips the flag on
 * the model object itself, restyles the row at once, reports the position and rebinds every row.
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
import com.seldenor.ui.discover.models.OCCUPATIONS
import com.seldenor.ui.listeners.AdapterOnclickListener

class DiscoverChipOccupationAdapter(private val mContext: Context, private val mModelList: List<OCCUPATIONS>?) :
    RecyclerView.Adapter<DiscoverChipOccupationAdapter.MyViewHolder>() {

    private var mListener: AdapterOnclickListener? = null

    override fun getItemCount(): Int {
        // A null list shows zero rows, so onBindViewHolder is never called for it, and the
        // non-null assertion there holds.
        return if (mModelList != null) mModelList.size else 0
    }

    fun setOnclickListener(listener: AdapterOnclickListener) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val childAt = mModelList!![position]
        holder.discover_preferred_tags.text = childAt.OCCUPATIONCATEGORY
        // Reset first because holders are reused; only an unselected chip whose first category has
        // OCCID "-101" turns the dot back on.
        holder.viewMoreDotIcon.visibility = View.GONE

        val sdk = Build.VERSION.SDK_INT
        // The "View More Occupations" entry always gets the unselected look and no close icon,
        // whatever its isSelected flag says.
        if (childAt.OCCUPATIONCATEGORY != "View More Occupations") {
            if (childAt.isSelected) {
                // selection
                holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                holder.close_icon.visibility = View.VISIBLE
            } else {
                holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
                if (childAt.CATEGORY.size > 0) {
                    // Only the first category entry is checked, and an empty category list skips
                    // the check.
                    if (childAt.CATEGORY[0].OCCID == "-101") holder.viewMoreDotIcon.visibility =
                        View.VISIBLE
                }
                holder.close_icon.visibility = View.INVISIBLE                // unselection
            }
        } else {
            holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
            holder.close_icon.visibility = View.INVISIBLE

        }

        // The lambda captures this bind's model and position. If no listener is set, a tap does
        // nothing, not even toggle the flag.
        holder.holder.setOnClickListener {
            if (mListener != null) {
                childAt.isSelected = !childAt.isSelected
                if (!childAt.isSelected) {
                    // unselection
                    if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                        // setBackgroundDrawable is used below API 16, where the background
                        // property setter is not available.
                        holder.holder.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners))
                    } else {
                        holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
                    }
                    holder.close_icon.visibility = View.INVISIBLE
                } else {
                    if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.holder.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_discover_selection_green_gradiant_rounded_corners))
                    } else {
                        holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                    }
                    holder.close_icon.visibility = View.VISIBLE
                }
                // notifyDataSetChanged rebinds all rows, so the margin block below is recomputed
                // from the new flag.
                mListener?.onClick(position)
                notifyDataSetChanged()
            }
        }
        val textLayout = holder.discover_preferred_tags.layoutParams as LinearLayout.LayoutParams
        val ImgEratext = holder.close_icon.layoutParams as LinearLayout.LayoutParams
        if (childAt.isSelected) {
            // With a 24px close icon, a selected chip gets 12 on both margins; an unselected one
            // gets 24 and 0. The INVISIBLE icon still takes up its width.
            textLayout.marginStart = ImgEratext.width / 2
            ImgEratext.marginEnd = ImgEratext.width / 2
        } else {
            textLayout.marginStart = ImgEratext.width
            ImgEratext.marginEnd = 0
        }
        holder.discover_preferred_tags.layoutParams = textLayout
        holder.close_icon.layoutParams = ImgEratext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.discover_preferred_row, parent, false)
        return MyViewHolder(v)
    }


    /**
     * Caches the four views of discover_preferred_row so binding does not look them up again.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val discover_preferred_tags: TextView = view.findViewById(R.id.discover_preferred_tags)
        val holder: LinearLayout = view.findViewById(R.id.holder)
        val close_icon: ImageView = view.findViewById(R.id.close_icon)
        val viewMoreDotIcon: AppCompatImageView = view.findViewById(R.id.viewMoreDotIcon)
    }
}
