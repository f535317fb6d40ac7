/*
 * A single View.OnClickListener that picks a handler by mode and passes its three untyped
 * arguments on after casting them. Mode 0 goes to MailBoxItemAdapter.onAssistContactClick, and
 * every other value goes to StrictFliterActivityNew.onTextOptionClick.
 */
package com.seldenor.view.mailbox

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.view.strictfliters.StrictFliterActivityNew
import kotlin.jvm.internal.Ref

class ViewClickDispatcher(
    @JvmField val primary: Any,
    @JvmField val secondary: Any,
    @JvmField val tertiary: Any,
    @JvmField val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The casts fix what each mode expects. If an argument has a different type, the
                // click throws ClassCastException.
                val responder = secondary as Ref.ObjectRef<String>
                val adapter = tertiary as MailBoxItemAdapter
                val holder = primary as RecyclerView.ViewHolder
                MailBoxItemAdapter.onAssistContactClick(holder, responder, adapter, view)
            }
            else -> {
                // Here primary and secondary must both be TextViews and tertiary must be a String.
                val linearCenter = secondary as TextView
                val builderIgnore = tertiary as String
                val linearFull = primary as TextView
                StrictFliterActivityNew.onTextOptionClick(linearFull, linearCenter, builderIgnore, view)
            }
        }
    }
}
