/*
 * Shows a list of ArrayClassNew items as single text rows in a RecyclerView and lets the user
 * narrow it by typed text. The full list handed to the constructor is kept for filtering, while
 * the shown list is swapped by the filter's publishResults and then redrawn. Each bound row's
 * colour, weight and background depend on its key, on the pageFrom and SelectedValue taken from
 * the trailing constructor values, and on AppState's loadType. A tap reaches dispatchItemClick,
 * which reports the row position to the listener given through setonitmclick.
 */
package com.seldenor

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.common.ArrayClassNew
import com.seldenor.common.Constants

@SuppressLint("SuspiciousIndentation")
class ListAdapterNew internal constructor(private val activity: Activity?, array: MutableList<ArrayClassNew>, vararg SelectedValueRec: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private val TAG = "ListAdapterNew"
    /**
     * The list currently shown; it starts as the constructor's list and is replaced by each filter
     * result, so positions used in binding and clicks refer to it, not to the full list.
     */
    var values: List<ArrayClassNew> ?= null
    init {
        values = array
    }
    /**
     * Same list object as the constructor argument and never reassigned; every search starts from
     * it, so changes the caller makes to that list show up in later searches.
     */
    private val dumvalues: MutableList<ArrayClassNew> = array
    private var mlistner: OnItemCLiCk? = null
    /**
     * Stays 0 when -99 or nothing is passed, and 0 turns the highlight check off unless loadType
     * forces it.
     */
    private var SelectedValue = 0
    private var pageFrom = 0

    /**
     * For example ListAdapterNew(activity, list, 12, 99) sets SelectedValue to 12 and pageFrom to
     * 99, while ListAdapterNew(activity, list, -99) leaves both at 0.
     */
    init {
        // First value is the selected key (-99 means none), second is the calling page
        if (SelectedValueRec.isNotEmpty()){
            val srec = SelectedValueRec[0]
            if (srec != -99){
                SelectedValue = srec
            }
            if (SelectedValueRec.size > 1 )
                pageFrom = SelectedValueRec[1]
        }
    }

    interface OnItemCLiCk {
        fun onitemclick(position: Int)
    }

    override fun getItemCount(): Int {
        return values?.size ?: 0
    }

    /**
     * Every path below sets the text colour and the background, so a recycled row view never keeps
     * another row's colour or highlight.
     */
    override fun onBindViewHolder(holdertemp: RecyclerView.ViewHolder, i: Int) {
        val holderitem = holdertemp as ViewHolderitem
        holderitem.txt.text = Constants.fromAppHtml(values!![i].value)
        if (AppState.getInstance().loadType == 6 || AppState.getInstance().loadType == 46 || AppState.getInstance().loadType == 51 ) {
            holderitem.txt.setTypeface(null)
        }
        // Rows keyed 505050 are drawn in bm_black on a transparent background; with pageFrom 99
        // they are always bold, otherwise bold only for loadType 6, 46 or 51.
        if (values!![i].key == "505050") {
            if(pageFrom == 99){
                holderitem.txt.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.bm_black))
                holderitem.txt.setTypeface(null)
                holderitem.txt.setTypeface(holderitem.txt.typeface, Typeface.BOLD)
                holderitem.txt.setBackgroundColor(Color.TRANSPARENT)
            }

            else {
                if (values!![i].key == "505050") {
                    holderitem.txt.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.bm_black))
                    holderitem.txt.setBackgroundColor(Color.TRANSPARENT)
                    if (AppState.getInstance().loadType == 6 || AppState.getInstance().loadType == 46 || AppState.getInstance().loadType == 51) {
                        holderitem.txt.setTypeface(holderitem.txt.typeface, Typeface.BOLD)
                    }
                } else {
                    holderitem.txt.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.mat_font_subtitle))
                }
            }

            val addtxt = values!![i].value
            if (pageFrom == 99) {
                holderitem.txt.text = Constants.fromAppHtml(addtxt)
            }

        } else {
            // Other rows: pageFrom 99 gives bm_black in normal weight, any other page gives
            // mat_font_title.
            if(pageFrom == 99)
            {
                holderitem.txt.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.bm_black))
                holderitem.txt.setTypeface(null)
                holderitem.txt.setTypeface(holderitem.txt.typeface, Typeface.NORMAL)


            }
            else {
                holderitem.txt.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.mat_font_title))
            }
            // The key is compared with the decimal text of SelectedValue: with SelectedValue 12
            // the row keyed "12" gets green_border; for loadType 111, 55 or 48 the check runs even
            // when SelectedValue is 0, so a row keyed "0" would be highlighted.
            if (AppState.getInstance().loadType == 111 || AppState.getInstance().loadType == 55 || AppState.getInstance().loadType == 48 || SelectedValue != 0) {
                // A null key here throws, so items reaching this branch need a key.
                if (values!![i].key!!.equals(SelectedValue.toString())) {
                    holderitem.txt.setBackgroundColor(activity!!.resources.getColor(R.color.green_border))
                }
                else
                    holderitem.txt.setBackgroundColor(Color.TRANSPARENT)
            }
            else
                holderitem.txt.setBackgroundColor(Color.TRANSPARENT)
        }

    }

    override fun getFilter(): Filter {

        return object : Filter() {
            /**
             * Runs on a worker thread, as Filter does; an empty constraint returns the full list
             * as is, any other returns matches taken from the full list.
             */
            override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
                val searchedList: ArrayList<ArrayClassNew> = ArrayList<ArrayClassNew>()
                val filtResults: FilterResults = FilterResults()
                val temp: MutableList<ArrayClassNew> = mutableListOf<ArrayClassNew>()
                val keys: ArrayList<String> = ArrayList()
                if (constraint != "") {
                    val text = constraint.toString().trim { it <= ' ' }
                    val len: Int = text.length
                    // Match items where any word of the value, or the value itself, starts with the typed text
                    for (d in dumvalues) {
                        // Splits on runs of whitespace or on a hyphen, slash or plus, so
                        // "Ram-Anand" gives the words Ram and Anand.
                        val splitString = d.value!!.split("\\s+|-|/|\\+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                        for (s in splitString) {
                            // A word at least as long as the text is matched on its own prefix,
                            // ignoring case; a shorter word makes the whole value be tried
                            // instead, so text spanning words still matches: "ram a" against "Ram
                            // Anand" skips the word Ram (3 < 5) and matches the value prefix "Ram
                            // A".
                            if (len <= s.length) {
                                val compareString = s.substring(0, len)
                                if (compareString.startsWith(text.toString(), true)) {
                                    temp.add(d)
                                    break
                                }
                            } else if (len <= d.value!!.length) {
                                val compareString = d.value!!.substring(0, len)
                                if (compareString.startsWith(text.toString(), true)) {
                                    temp.add(d)
                                    break
                                }
                            }
                        }
                    }
                    // Keep only the first item for each key
                    for (p in temp) {
                        if (!keys.contains(p.key)) {
                            searchedList.add(p)
                            keys.add(p.key!!)
                        }

                    }

                    filtResults.values = searchedList
                } else {
                    filtResults.values = dumvalues
                }
                return filtResults

            }

            /**
             * Runs on the main thread; swaps the shown list, shows no_found_view only for an empty
             * result and redraws all rows, while any exception is printed and the redraw is
             * skipped.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                try {
                    values = results.values as List<ArrayClassNew>
                    if (activity != null && values != null) {
                        // Hidden first so a message left by an earlier empty result is cleared.
                        activity.findViewById<View>(R.id.no_found_view).visibility = View.GONE
                        if (values!!.size == 0) {
                            activity.findViewById<View>(R.id.no_found_view).visibility = View.VISIBLE
                        }
                    }

                    notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.matriidview, parent, false)
        val viewHolder = ViewHolderitem(view)
        // The holder itself, not a fixed position, is handed over, so the position read at tap
        // time stays right after rows are rebound or filtered.
        view.setOnClickListener(DispatchClickListener(0, this, viewHolder))
        return viewHolder
    }

    companion object {
        /** A row's tap (DispatchClickListener case 0). */
        @JvmStatic
        @JvmName("dispatchItemClick")
        internal fun dispatchItemClick(adapter: ListAdapterNew, viewHolder: ViewHolderitem, view: View?) {
            // adapterPosition indexes the filtered values list, so the listener must look items up
            // there, and it can be RecyclerView.NO_POSITION (-1) during an update; setonitmclick
            // must be called before any tap because the listener is dereferenced with !!.
            adapter.mlistner!!.onitemclick(viewHolder.adapterPosition)
        }
    }

    internal inner class ViewHolderitem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt: TextView = itemView.findViewById<View>(R.id.MultipleMatriId) as TextView

    }

    fun setonitmclick(mlistner1: OnItemCLiCk) {
        this.mlistner = mlistner1
    }
}
