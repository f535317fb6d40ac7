/*
 * Binds a list of Chips into rows inflated from adap_chip_row, giving each chip its label,
 * selected or unselected styling, and a click that reports the position and the whole list to an
 * OnItemClickListener. The list is held by reference and read at bind time, so the caller changes
 * isSelected on its own copy and then tells the adapter to rebind. Only the secondary constructor
 * fills in dataList and the listener, so an instance made with the empty primary constructor
 * throws on its first getItemCount.
 */
package com.seldenor.view.mailbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.model.api.entity.Chips
import com.seldenor.viewmodel.mailbox.MailBoxViewModel
import java.util.ArrayList

@Suppress("NAME_SHADOWING")
class ChipAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read with !! during every bind, so a null activity makes binding throw a
     * NullPointerException.
     */
    private var context: FragmentActivity? = null
    /**
     * lateinit and set only by the secondary constructor; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataList: ArrayList<Chips>
    private var mListener: OnItemClickListener? = null
    private var mMailBoxViewModel: MailBoxViewModel? = null
    private var mTabType: Int = 0

    constructor(context: FragmentActivity?, dataList: ArrayList<Chips>, listener: OnItemClickListener, viewModel: MailBoxViewModel, mTabType: Int) : this() {
        this.context = context
        this.dataList = dataList
        mListener = listener
        mMailBoxViewModel = viewModel
        this.mTabType = mTabType
    }

    interface OnItemClickListener {
        fun onChipClick(position: Int, chipList: ArrayList<Chips>)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textView)
        val holder = view.findViewById(R.id.holder) as LinearLayout
        val close_icon: ImageView = view.findViewById(R.id.close_icon)
        val emptyView: View = view.findViewById(R.id.emptyView)
        val emptyEndView: View = view.findViewById(R.id.emptyEndView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(viewgroup: ViewGroup, i: Int): MyViewHolder {
        val view: View = LayoutInflater.from(viewgroup.context).inflate(R.layout.adap_chip_row, viewgroup, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (viewHolder) {
            is MyViewHolder -> {
                val chips = dataList[i]
                viewHolder.textView.text = chips.LABEL

                // Both branches set visibility because holders are recycled; otherwise a spacer
                // from an earlier row could stay visible. The leading spacer shows only at index
                // 0.
                if (i == 0) {
                    viewHolder.emptyView.visibility = View.VISIBLE
                } else {
                    viewHolder.emptyView.visibility = View.GONE
                }

                // The trailing spacer shows only on the last row. With 3 chips, index 2 gets it;
                // with 1 chip, index 0 gets both spacers.
                if (dataList.size != (i + 1)) {
                    viewHolder.emptyEndView.visibility = View.GONE
                } else {
                    viewHolder.emptyEndView.visibility = View.VISIBLE
                }

                // Selected chips get white text, the selected background and a visible close icon;
                // the else branch resets all three for recycled holders.
                if (chips.isSelected) {
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                    viewHolder.holder.background = ContextCompat.getDrawable(context!!, R.drawable.selected_chip_bg)
                    viewHolder.close_icon.visibility = View.VISIBLE
                } else {
                    viewHolder.holder.background = ContextCompat.getDrawable(context!!, R.drawable.un_select_chip_bg)
                    viewHolder.close_icon.visibility = View.GONE
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context!!, R.color.bm_black))
                }

                // Reports the index this row was bound with, together with the full list, so the
                // listener can find and change the tapped chip.
                viewHolder.holder.setOnClickListener {
                    mListener?.onChipClick(i, dataList)
                }
            }
        }
    }

    companion object {
        /** A tap on a chip (MailBoxAdapterClickListener mode 0): the listener hears which one. */
        @JvmStatic
        fun onChipViewClicked(adapter: ChipAdapter, position: Int, view: View) {
            // Sends the same callback as a row tap, reading the adapter's private listener and
            // list so code outside the instance can start it.
            adapter.mListener?.onChipClick(position, adapter.dataList)
        }
    }
}
