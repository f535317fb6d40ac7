/*
 * Nullable, settable text fields for one call-history entry, no behaviour.
 */
package com.seldenor.ui.callhistory

class CallHistroyModel {
    var photo: String? = null
    var name: String? = null
    var matriId: String? = null
    var onLineStatus: String? = null
    var callStatus: String? = null
    var time: String? = null
}
