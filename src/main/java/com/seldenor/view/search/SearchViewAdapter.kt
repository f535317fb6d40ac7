/*
 * Shows LocationModel entries as tappable chips in a RecyclerView and lets the user toggle their
 * selection. onBindViewHolder styles each row from its isSelected flag and attaches a click
 * handler. handleItemClick flips the flag, restyles the tapped row at once, reports the position
 * to the AdapterOnclickListener and then calls notifyDataSetChanged so every row is rebound from
 * the models. Selection state lives only in the shared model objects, and toggling does nothing
 * until setOnclickListener has been called. getSelectedItens reads those flags back as fresh
 * copies.
 */
package com.seldenor.view.search

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.R
import com.seldenor.ui.listeners.AdapterOnclickListener

import java.util.ArrayList

class SearchViewAdapter(private val mContext: Context, private val mModelList: List<LocationModel>?) : RecyclerView.Adapter<SearchViewAdapter.MyViewHolder>() {
    /**
     * Stays null until setOnclickListener is called; while it is null, taps are ignored entirely,
     * including the selection toggle.
     */
    private var mListener: AdapterOnclickListener? = null

    override fun getItemCount(): Int {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return if (mModelList != null) mModelList.size else 0
    }

    /**
     * Walks the list in order and returns new LocationModel copies of the selected entries. The
     * copies start with isSelected false, and unlike getItemCount this throws if the list is null.
     */
    fun getSelectedItens(): List<LocationModel>
        {
            val temp_selectedValue = ArrayList<LocationModel>()
            for (i in mModelList!!.indices) {
                if (mModelList[i].isSelected) {
                    temp_selectedValue.add(LocationModel(mModelList[i].keys, mModelList[i].cityName))
                }
            }
            return temp_selectedValue
        }

    fun setOnclickListener(listener: AdapterOnclickListener) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Both branches reset background, text color and icon visibility, because a recycled view
        // keeps whatever styling its previous row left.
        val model = mModelList!![position]
        holder.textView.text = model.cityName

        // Read once here and handed to handleItemClick, which uses it to choose between older and
        // newer API calls.
        val sdkVersion = Build.VERSION.SDK_INT

        if(model.isSelected) {
            holder.textView.setTextColor(ContextCompat.getColor(mContext,R.color.white))
            holder.holder.background = ContextCompat.getDrawable(mContext,R.drawable.bg_prefreed_selection_green_rounded_corners)
            holder.close_icon.visibility = View.VISIBLE
        }else{
            holder.holder.background = ContextCompat.getDrawable(mContext,R.drawable.bg_rounded_corners)
            holder.textView.setTextColor(ContextCompat.getColor(mContext,R.color.bm_black))
            holder.close_icon.visibility = View.GONE
        }

        // The lambda captures this row's model and the position as bound now; the next rebind
        // replaces it.
        holder.holder.setOnClickListener { view -> handleItemClick(this, model, sdkVersion, holder, position, view) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_preferred_location_row, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Caches the text, the clickable container and the close icon from
     * search_preferred_location_row, so binding does not repeat findViewById.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val textView: TextView
        val holder: LinearLayout
        val close_icon: ImageView

        init {

            textView = view.findViewById(R.id.textView)
            holder = view.findViewById(R.id.holder)
            close_icon = view.findViewById(R.id.close_icon)
        }
    }
    companion object {
        /** A tap on a location chip: toggle, restyle, tell the listener, rebind. */
        @JvmStatic
        fun handleItemClick(adapter: SearchViewAdapter, model: LocationModel, sdkVersion: Int, holder: MyViewHolder, position: Int, view: View) { with(adapter) {
            if (mListener != null) {
                model.isSelected = !model.isSelected
                if (model.isSelected) {

                    // View.setBackground exists only from API 16, so older devices take
                    // setBackgroundDrawable instead.
                    if (sdkVersion < 16) {
                        holder.holder.setBackgroundDrawable(
                            ContextCompat.getDrawable(mContext, R.drawable.bg_prefreed_selection_green_rounded_corners))
                    } else {
                        holder.holder.background = (ContextCompat.getDrawable(mContext, R.drawable.bg_prefreed_selection_green_rounded_corners))
                    }
                    // From API 23 the color comes through ContextCompat.getColor; earlier versions
                    // read it straight from resources.
                    if (sdkVersion >= 23) {
                        holder.textView.setTextColor(
                            ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
                    }
                    holder.close_icon.visibility = View.VISIBLE
                } else {

                    if (sdkVersion >= 23) {
                        holder.textView.setTextColor(
                            ContextCompat.getColor(mContext, R.color.bm_black))
                    } else {
                        holder.textView.setTextColor(
                            mContext.resources.getColor(R.color.bm_black)
                        )
                    }
                    if (sdkVersion < 16) {
                        holder.holder.setBackgroundDrawable(
                            ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners))
                    } else {
                        holder.holder.background = (ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners))
                    }
                    holder.close_icon.visibility = View.GONE
                }

                // Reports the position captured at bind time, after the flag has already changed,
                // so the listener sees the new state.
                if (mListener != null) {
                    mListener!!.onClick(position)
                }
                // Rebinds all rows, so onBindViewHolder reapplies the same styling from isSelected
                // and attaches fresh click lambdas.
                notifyDataSetChanged()
            }
        } }
    }
}
