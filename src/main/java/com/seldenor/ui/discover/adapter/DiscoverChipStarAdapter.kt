/*
 * Shows each star as a tappable chip in a list and keeps its selected look in step with the
 * model's isSelected flag. The flow matches the occupation chip adapter, with four differences.
 * Holders are marked non-recyclable, and the dot icon depends on the star's own STARID. The "View
 * More Stars" entry also keeps unselected margins even when flagged. Taps go through the static
 * handleItemClick, which receives the adapter so it can reach the private listener and context.
 * That handler flips the model's flag, restyles the tapped row directly, reports the position and
 * then rebinds every row.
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
import com.seldenor.ui.discover.models.COMMONSTAR
import com.seldenor.ui.listeners.AdapterOnclickListener

class DiscoverChipStarAdapter(private val mContext: Context, private val mModelList: List<COMMONSTAR>?) :
    RecyclerView.Adapter<DiscoverChipStarAdapter.MyViewHolder>() {

    private var mListener: AdapterOnclickListener? = null

    override fun getItemCount(): Int {
        // A null list yields zero rows, so the non-null assertion in onBindViewHolder is never
        // reached with null.
        return if (mModelList != null) mModelList.size else 0
    }

    fun setOnclickListener(listener: AdapterOnclickListener) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val childAt = mModelList!![position]
        holder.discover_preferred_tags.text = childAt.STAR
        // Stops RecyclerView from reusing this holder's views for other positions, so each chip
        // keeps its own views.
        holder.setIsRecyclable(false)
        val sdk = Build.VERSION.SDK_INT
        // Hidden by default; only an unselected, non-"View More Stars" chip whose STARID is "-101"
        // shows the dot.
        holder.viewMoreDotIcon.visibility = View.GONE

        // The "View More Stars" entry always gets the unselected background and a hidden close
        // icon, even if its flag is true.
        if (!childAt.STAR.equals("View More Stars")) {
            if (childAt.isSelected) {
                // selection
                holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                holder.close_icon.visibility = View.VISIBLE
            } else {
                holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
                if (childAt.STARID == "-101") holder.viewMoreDotIcon.visibility = View.VISIBLE

                holder.close_icon.visibility = View.INVISIBLE                // unselection

            }
        } else {
            holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
            holder.close_icon.visibility = View.INVISIBLE

        }

        // Passes this adapter plus the model and position captured at this bind, so the static
        // handler can mutate state and reach mListener.
        holder.holder.setOnClickListener { view -> handleItemClick(this, childAt, sdk, holder, position, view) }
        val textLayout = holder.discover_preferred_tags.layoutParams as LinearLayout.LayoutParams
        val imgLayout = holder.close_icon.layoutParams as LinearLayout.LayoutParams
        // The extra "View More Stars" check keeps that entry's margins unselected, matching its
        // forced unselected style above.
        if (childAt.isSelected && !childAt.STAR.equals("View More Stars")) {
            // With a 24px close icon, a selected chip gets 12 on both margins and an unselected
            // one 24 and 0. The INVISIBLE icon still takes up its width.
            textLayout.marginStart = imgLayout.width / 2
            imgLayout.marginEnd = imgLayout.width / 2
        } else {
            textLayout.marginStart = imgLayout.width
            imgLayout.marginEnd = 0
        }
        holder.discover_preferred_tags.layoutParams = textLayout
        holder.close_icon.layoutParams = imgLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.discover_preferred_row, parent, false)
        return MyViewHolder(v)
    }

    /**
     * Holds the four views of discover_preferred_row found once per holder.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val discover_preferred_tags: TextView = view.findViewById(R.id.discover_preferred_tags)
        val holder: LinearLayout = view.findViewById(R.id.holder)
        val close_icon: ImageView = view.findViewById(R.id.close_icon)
        val viewMoreDotIcon: AppCompatImageView = view.findViewById(R.id.viewMoreDotIcon)
    }

    companion object {
        @JvmStatic
        fun handleItemClick(
            adapter: DiscoverChipStarAdapter,
            commonstar: COMMONSTAR,
            sdk: Int,
            holder: MyViewHolder,
            position: Int,
            view: View
        ) {
            // With no listener set, a tap neither toggles the flag nor restyles the chip.
            if (adapter.mListener != null) {
                // The flag lives on the model object, so the flip is what later binds read to
                // style this star.
                commonstar.isSelected = !commonstar.isSelected
                if (!commonstar.isSelected) {
                    // unselection
                    if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                        // Below API 16 the older setBackgroundDrawable is the available way to set
                        // a view background.
                        holder.holder.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                adapter.mContext,
                                R.drawable.bg_discover_unselected_rounded_corners
                            )
                        )
                    } else {
                        holder.holder.background =
                            ContextCompat.getDrawable(
                                adapter.mContext,
                                R.drawable.bg_discover_unselected_rounded_corners
                            )
                    }
                    holder.close_icon.visibility = View.INVISIBLE
                } else {
                    if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.holder.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                adapter.mContext,
                                R.drawable.bg_discover_selection_green_gradiant_rounded_corners
                            )
                        )
                    } else {
                        holder.holder.background =
                            ContextCompat.getDrawable(
                                adapter.mContext,
                                R.drawable.bg_discover_selection_green_gradiant_rounded_corners
                            )
                    }
                    holder.close_icon.visibility = View.VISIBLE
                }
                // Reports the position captured at bind time, then rebinds every row so margins
                // and icons follow the new flag.
                adapter.mListener?.onClick(position)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
