/*
 * Shows a list of hobby groups, each row holding a title, a divider and a nested chip list whose
 * items come from a `HobbiesAdapter`. Every bind rebuilds that nested list's layout manager and
 * adapter, and points the inner adapter at `mHobbisListener`. Item clicks in any nested list pass
 * through `mHobbisListener` to the listener given to `setOnclickListener`. That listener is read
 * at click time, so it can be set before or after rows are bound.
 */
package com.seldenor.view.AddDetail

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.seldenor.R
import com.seldenor.ui.addhobbies.HobbiesAdapter
import com.seldenor.ui.listeners.AdapterOnclickListener

internal class HobbiesItemAdapter(private val mContext: Context, 
        private val mModelList: List<HobbiesIntermediateActivity.HobbiesIntermediateModel>?) : RecyclerView.Adapter<HobbiesItemAdapter.MyViewHolder>() {
    private var mListener: AdapterOnclickListener? = null

    /**
     * Forwards inner-adapter clicks to whatever `mListener` holds when the click happens; if no
     * listener was ever set, the click is dropped.
     */
    val mHobbisListener: AdapterOnclickListener = object : AdapterOnclickListener {
        override fun onItemClick(position: Int, item: Any?) {
            mListener?.onItemClick(position, item)
        }
    }

    internal inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hobbiesTitleTxt: TextView
        val hobbieschildRecycleView: RecyclerView
        val hobbiesView: View

        init {
            hobbiesTitleTxt = view.findViewById<View>(R.id.hobbiesTitleTxt) as TextView
            hobbieschildRecycleView = view.findViewById<View>(R.id.hobbieschildRecycleView) as RecyclerView
            hobbiesView = view.findViewById<View>(R.id.hobbiesView) as View
        }
    }

    fun setOnclickListener(listener: AdapterOnclickListener) {
        mListener = listener
    }

    override fun getItemCount(): Int {
        // A null model list counts as zero rows, so `onBindViewHolder` is never reached with a
        // null list, which its `!!` relies on.
        return if (mModelList != null) mModelList.size else 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val hobbiesModel = mModelList!![position]
        holder.hobbiesTitleTxt.setText(hobbiesModel.title)
        // The divider is hidden only under the last group; with 3 groups, position 2 hides it.
        // Both branches set visibility because a recycled holder may still carry the state from
        // another position.
        if (position == mModelList.size - 1) {
            holder.hobbiesView.setVisibility(View.GONE)
        } else {
            holder.hobbiesView.setVisibility(View.VISIBLE)
        }
        // Holders are reused, so the spacing decoration is added only on first bind; without this
        // check each rebind would stack another spacing. The same dimension is used for both
        // spacings.
        if (holder.hobbieschildRecycleView.getItemDecorationCount() == 0) {
            holder.hobbieschildRecycleView.addItemDecoration(SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing)))
        }
        // A new layout manager and adapter are made on every bind, replacing whatever the recycled
        // holder's inner list had before.
        val build = ChipsLayoutManager.newBuilder(mContext)
                .setChildGravity(Gravity.CENTER_VERTICAL)
                .setScrollingEnabled(true)
                .setGravityResolver { 0 }
                .setOrientation(1)
                .setRowStrategy(1)
                .build()
        holder.hobbieschildRecycleView.setLayoutManager(build)
        // Fills the inner list from this group's `hobbiesViewList`; its clicks reach
        // `mHobbisListener`, which forwards them to the outer listener.
        val adapter = HobbiesAdapter(mContext, hobbiesModel.hobbiesViewList, "Intermediate")
        holder.hobbieschildRecycleView.setAdapter(adapter)
        adapter.setOnclickListener(mHobbisListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hobbies_parent_item, parent, false)
        return MyViewHolder(view!!)
    }
}
