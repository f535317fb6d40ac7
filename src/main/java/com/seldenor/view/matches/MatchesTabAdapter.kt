/*
 * Shows MatchesTabDAO entries as data-bound tabs from vh_matches_tab. Each tab gets an HTML-parsed
 * title, an icon, and a selected or normal background from isSelected. Taps go to an
 * OnRecyclerViewClickListener, which must be set through setOnRecyclerViewClickListener before the
 * first tap because the field is lateinit. Selection state is kept in the caller's list, so
 * changing a tab means updating isSelected and rebinding.
 */
package com.seldenor.view.matches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.VhMatchesTabBinding
import com.seldenor.model.api.entity.MatchesTabDAO
import java.util.ArrayList

class MatchesTabAdapter(val mActivity: FragmentActivity?, val mTabsList: ArrayList<MatchesTabDAO> ) : RecyclerView.Adapter<MatchesTabAdapter.VhMatchesTab>() {

    /**
     * If a tap comes before this is assigned, the click handler throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListener: OnRecyclerViewClickListener

    class VhMatchesTab(val binding: VhMatchesTabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = mTabsList.size

    fun setOnRecyclerViewClickListener(listener: OnRecyclerViewClickListener) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: VhMatchesTab, position: Int) {
        val model = mTabsList[position]
        holder.binding.lvTabTitle.text = Constants.fromAppHtml(model.tabTitle)
        holder.binding.lvImgTabBottom.setImageResource(model.drawableLeft)
        if (model.isSelected) {
            holder.binding.clTabContainer.setBackgroundResource(R.drawable.lv_matches_tab_selected_bg)
        } else {
            holder.binding.clTabContainer.setBackgroundResource(R.drawable.lv_matches_tab_normal_bg)
        }

        // The leading spacer shows only for the first tab and the trailing one only for the last.
        // With 4 tabs, position 0 gets the leading spacer and position 3 the trailing one. Both
        // are set every time because holders are reused.
        if (position > 0)
            holder.binding.emptyView.visibility = View.GONE
        else
            holder.binding.emptyView.visibility = View.VISIBLE

        if (mTabsList.size != (position + 1)) {
            holder.binding.endEmptyView.visibility = View.GONE
        } else {
            holder.binding.endEmptyView.visibility = View.VISIBLE
        }

        // Passes the tapped root view and the position the row was bound with.
        holder.binding.root.setOnClickListener {
            mListener.onItemClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): VhMatchesTab {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.vh_matches_tab, parent, false, null) as VhMatchesTabBinding
        return VhMatchesTab(binding)
    }

    //OnItemClick interface here
    interface OnRecyclerViewClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
