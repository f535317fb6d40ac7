/*
 * Shows hobby tags in a RecyclerView as pill-shaped chips, with rows inflated from
 * hobbies_interest_preferred_row1. Tapping a chip flips the model's isSelected flag and restyles
 * the chip. The click then goes to the registered AdapterOnclickListener with the row position.
 * The adapter reads and changes the caller's HobbiesModel objects directly, so selection lives in
 * the list rather than in the views. onBindViewHolder stores the selected-chip drawable in
 * selectedBtnDrawable, and the static handleItemClick reads it back. The fromPage string decides
 * the styling, and it turns on a limit of five selected tags when it is exactly "Needhelp".
 */
package com.seldenor.ui.addhobbies

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.R
import com.seldenor.ui.listeners.AdapterOnclickListener

/**
 * getItemCount treats a null mModelList as empty. Every other method that reads the list asserts
 * it is non-null.
 */
class HobbiesAdapter(
    private val mContext: Context,
    private val mModelList: List<HobbiesModel>?,
    private val fromPage: String
) : RecyclerView.Adapter<HobbiesAdapter.MyViewHolder>() {

    /**
     * Each inflated row looks up its three child views once, and recycled rows reuse them.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hobbiesTags: TextView = view.findViewById<TextView>(R.id.hobbiesTags)
        val holder: LinearLayout = view.findViewById<LinearLayout>(R.id.holder)
        val close_icon: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.close_icon)
    }

    override fun getItemCount(): Int {
        return mModelList?.size ?: 0
    }

    /**
     * Returns fresh copies built only from id and label. isSelected sits outside the data-class
     * constructor, so every copy reports false.
     */
    fun getSelectedItens(): List<HobbiesModel> {
        val selectedItem: MutableList<HobbiesModel> = mutableListOf()
        for (i in mModelList!!.indices) {
            if (mModelList[i].isSelected) {
                selectedItem.add(HobbiesModel(mModelList[i].hobbiesId, mModelList[i].hobbies))
            }
        }
        return selectedItem
    }

    /**
     * Reassigned on every bind, so it holds whatever the last bound row chose; since fromPage is
     * fixed per adapter, every bind chooses the same drawable.
     */
    var selectedBtnDrawable: Drawable? = null

    private var mListener: AdapterOnclickListener? = null

    fun setOnclickListener(listener: AdapterOnclickListener) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = mModelList!![position]

        // Capitalises only the first letter, e.g. "cOOKING" becomes "Cooking". hobbies needs at
        // least one character for substring(0, 1).
        holder.hobbiesTags.text = model.hobbies.substring(0, 1).uppercase() + model.hobbies.substring(1).lowercase()

        // Read at bind time and handed to the click listener together with the holder and model.
        val sdkVersion = Build.VERSION.SDK_INT
        selectedBtnDrawable = ContextCompat.getDrawable(mContext, R.drawable.oval_green_button)

        // Prefix match that ignores case, so "intermediate_x" also matches. It shows the close
        // icon and swaps the selected drawable to the brighter green.
        if (fromPage.startsWith("Intermediate", ignoreCase = true)) {
            holder.close_icon.visibility = View.VISIBLE
            selectedBtnDrawable = ContextCompat.getDrawable(mContext, R.drawable.oval_bright_green_button)
        }

        if (model.isSelected) {
            holder.holder.background = selectedBtnDrawable
            holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.oval_bright_button)
            holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext, R.color.bm_black))
        }

        // A new listener is created per bind, capturing the position and model from that bind.
        holder.holder.setOnClickListener(HobbiesClickListener(this, position, model, sdkVersion, holder))

        // Both casts require the row's children to sit in a LinearLayout.
        val params1 = holder.hobbiesTags.layoutParams as LinearLayout.LayoutParams
        val params2 = holder.close_icon.layoutParams as LinearLayout.LayoutParams

        // Uses the close icon's layout width: with width 40, a selected chip gets 20 start and 20
        // end margins, an unselected one 40 and 0. Taps restyle colours only, so margins change on
        // the next bind.
        if (model.isSelected) {
            params1.marginStart = params2.width / 2
            params2.marginEnd = params2.width / 2
        } else {
            params1.marginStart = params2.width
            params2.marginEnd = 0
        }

        holder.hobbiesTags.layoutParams = params1
        holder.close_icon.layoutParams = params2

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hobbies_interest_preferred_row1, parent, false)
        return MyViewHolder(itemView)
    }


    companion object {
        /** A tap on a tag: the help page's five-tag rule, then the toggle, restyle and listener call. */
        @JvmStatic
        fun handleItemClick(adapter: HobbiesAdapter, position: Int, model: HobbiesModel, sdkVersion: Int, holder: MyViewHolder, view: View) { with(adapter) {
            // Asserts the adapter's list is non-null.
            val mModelList = adapter.mModelList!!
            // On the help page the clicked item does not count, so it can always be deselected
            var selectionCOunt = 0;
            if (fromPage == "Needhelp") {
                for (i in mModelList.indices) {
                    selectionCOunt += if (i == position) {
                        if (mModelList[i].isSelected) -1 else 0
                    } else {
                        if (mModelList[i].isSelected) 1 else 0
                    }
                }
            }

            // With 5 rows selected, tapping an unselected one counts 5 and shows the warning.
            // Tapping a selected one counts 5 − 1 − 1 = 3, so it toggles off.
            if (selectionCOunt >= 5 && fromPage == "Needhelp") {
                Toast.makeText(mContext, mContext.resources.getString(R.string.maxtagstip_warn), Toast.LENGTH_SHORT).show();
            } else if (mListener != null) {
                model.isSelected = !model.isSelected
                if (model.isSelected) {
                    // The background setter exists from Jelly Bean on; older levels use
                    // setBackgroundDrawable.
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.holder.setBackgroundDrawable(selectedBtnDrawable)
                    } else {
                        holder.holder.background = selectedBtnDrawable
                    }
                    holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                } else {
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.holder.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.oval_bright_button))
                    } else {
                        holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.oval_bright_button)
                    }
                    holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext, R.color.bm_black))
                }

                // Called after the model is flipped, so the listener sees the new isSelected
                // value.
                mListener?.onClick(position)
            }
        } }
    }
}
