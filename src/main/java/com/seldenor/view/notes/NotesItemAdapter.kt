/*
 * Lists saved notes as rows, each showing the note through data binding and an extra info line
 * made from age, height, place and saved time. A row's background reflects its isSelected flag.
 * Taps and long presses go to an optional OnItemClickListener with the row's position.
 */
package com.seldenor.view.notes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.AdapterNotesItemBinding
import com.seldenor.model.api.entity.NotesFromAPI

/**
 * NotesItemAdapter : Used to add the Notes details with adapter
 */
class NotesItemAdapter(val activity: NotesActivity, val notes: ArrayList<NotesFromAPI>) : RecyclerView.Adapter<NotesItemAdapter.NotesHolder>() {
    private var mListener: OnItemClickListener? = null
    private val exeTrack = ExceptionTrack.getInstance()
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotesHolder {
        val binding = DataBindingUtil.inflate<AdapterNotesItemBinding>(LayoutInflater.from(activity), R.layout.adapter_notes_item, parent, false, null)
        return NotesHolder(binding!!)
    }
    
    override fun getItemCount(): Int {
        return notes.size
    }
    
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }
    
    
    /**
     * Any exception while binding is passed to ExceptionTrack, so one bad note does not crash the
     * list. The row may then be left partly bound.
     */
    override fun onBindViewHolder(holder: NotesHolder, position: Int) {
        try {
            holder.bind(notes[position])
            var city: String = ""
            // Matching is case-insensitive. India shows the city, the full US name is shortened to
            // "USA", and any other country shows its own name.
            if (notes[position].COUNTRY.equals("INDIA", true))
                city = notes[position].CITY
            else if (notes[position].COUNTRY.equals("United States of America", true))
                city = "USA"
            else
                city = notes[position].COUNTRY
            // Long names are cut to 8 characters plus an ellipsis, e.g. "Singapore" (9) becomes
            // "Singapor...".
            if (city.length > 8) {
                city = city.substring(0, 8)
                city += "..."
            }
            var height: String = ""
            if (notes[position].HEIGHT != "")
                // Keeps the text before the first '/'. If '/' is missing, the whole text is kept.
                height = notes[position].HEIGHT.substringBefore('/')
            // For AGE 28, HEIGHT "5ft/152cm" and COUNTRY "Canada" this gives "28  " + the yrs
            // string + "  5ft Canada   |   " + SAVEDTIME.
            val ageHeightCountry = notes[position].AGE.toString() + "  " + activity.resources.getString(R.string.yrs) + "  " + height + " " + city + "   |   " + notes[position].SAVEDTIME
            // Only a PROFILESTATUS of 0 shows the info line, and any other value hides it.
            if (notes[position].PROFILESTATUS == 0) {
                holder.binding.otherInfoContainer.text = ageHeightCountry
                holder.binding.otherInfoContainer.visibility = View.VISIBLE
            } else {
                holder.binding.otherInfoContainer.visibility = View.GONE
            }
            // The listener keeps the position from this bind, so it is correct only while the list
            // has not shifted since.
            holder.itemView.setOnClickListener { view ->
                if (mListener != null) mListener!!.onClick(view, position)
            }
            
            holder.itemView.setOnLongClickListener { view ->
                if (mListener != null) mListener!!.onLongClick(view, position)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
            
            // Both colours are set explicitly so a recycled row does not keep another row's
            // highlight.
            if (notes[position].isSelected)
                holder.binding.notesItemCont.setBackgroundColor(ContextCompat.getColor(activity, R.color.box_selection))
            else
                holder.binding.notesItemCont.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        }catch (e : Exception){
           exeTrack.TrackLog(e)
        }
        
    }
    
    class NotesHolder(val binding: AdapterNotesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        
        fun bind(notes: NotesFromAPI) {
            binding.setNoteresult(notes)
        }
    }
    
    companion object {
        /** A tap on a note (MailBoxNotesClickListener): the listener hears which one. */
        @JvmStatic
        fun dispatchItemClick(adapter: NotesItemAdapter, position: Int, view: View) {
            // With no listener set, the tap is ignored.
            adapter.mListener?.onClick(view, position)
        }
    }

    /**
     * onClick gets plain taps and onLongClick gets long presses, each with the row's position.
     */
    interface OnItemClickListener {
        fun onClick(view: View, position: Int)
        fun onLongClick(view: View, position: Int)
    }
}
