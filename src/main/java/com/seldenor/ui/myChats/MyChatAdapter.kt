package com.seldenor.ui.myChats

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the member's chats list (names), as far as this build reaches it; a tap on a row is
 * reported to the listener with its position.
 */
class MyChatAdapter(val names: ArrayList<String>, val listener: (Int) -> Unit) : RecyclerView.Adapter<MyChatAdapter.ChatHolder>() {
    class ChatHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = names.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder = ChatHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        holder.text.text = names[position]
        holder.text.setOnClickListener { onChatItemClick(this, holder.adapterPosition, it) }
    }

    companion object {
        /** A tap on a chat row (NextSetChatClickListener): the listener hears its position. */
        @JvmStatic
        fun onChatItemClick(adapter: MyChatAdapter, position: Int, view: View) {
            if (position > RecyclerView.NO_POSITION) adapter.listener(position)
        }
    }
}
