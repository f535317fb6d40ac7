/*
 * Holds an AlertDialog together with a TextView as one value.
 */
package Util

import android.app.AlertDialog
import android.widget.TextView

class DialogHolder(
    @JvmField val dialog: AlertDialog,
    @JvmField val messageTextView: TextView
)
