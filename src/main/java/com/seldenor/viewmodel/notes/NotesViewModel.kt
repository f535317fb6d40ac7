/*
 * Loads and deletes saved notes over the network and passes each reply to Observable observers as
 * a CommonResult. Both requests go through the same ApiInterface getNotes endpoint and differ only
 * in the parameters UrlparserNew builds. Both register this object as listener, so their replies
 * arrive through the same two callbacks. Failures also reach an optional OnReceiveErrorUpdate
 * callback.
 */
package com.seldenor.viewmodel.notes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.NotesFromAPI
import com.seldenor.model.api.entity.NotesParser
import retrofit2.Call
import retrofit2.Response
import java.util.Observable

class NotesViewModel : Observable(), NetRequestListenerNew, LifecycleObserver {

    /**
     * Null when retrofitNode() returns null; then both request methods build their parameters but
     * enqueue nothing, and no observer is notified.
     */
    private var retroApiCall: ApiInterface? = null

    /**
     * Set by callers before getNotes and sent as text as the first URL parameter, e.g. 20 becomes
     * "20".
     */
    var startLimit = 0
    private var prodetails = "1"
    private var method = "SELECT"
    /**
     * Fourth URL parameter of getNotes; nothing here changes it, since deleteNotes declares a
     * local of the same name.
     */
    private var viewedid = ""
    private var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null

    interface OnReceiveErrorUpdate {
        fun updateOnreceiveError(code: Int, error: String, apiurl: String)
    }

    fun setNotesCallback(onReceiveErrorUpdate: OnReceiveErrorUpdate) {
        this.onReceiveErrorUpdate = onReceiveErrorUpdate
    }


    /**
     * Runs at ON_CREATE once this object observes a lifecycle, and can also be called directly;
     * when offline it returns without notifying anyone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun getNotes() {
        if (ConstantsNew.isNetworkAvailable()) {
            val urlParams = arrayOf(startLimit.toString(), prodetails, method, viewedid)
            val params = UrlparserNew().getAPIParam(RequestTypeNew.GET_SAVED_NOTES, urlParams)
            val call: Call<NotesParser>? = retroApiCall?.getNotes(
                ConstantsNew.memberMatriId,
                params
            )
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.GET_SAVED_NOTES)
            }
        }
    }

    /**
     * selectedPositions must be non-empty valid indexes into notesDetailsArrayList; an empty list
     * makes the trim call substring(0, -1), which throws.
     */
    fun deleteNotes(selectedPositions: ArrayList<Int>, notesDetailsArrayList: ArrayList<NotesFromAPI>) {
        if (ConstantsNew.isNetworkAvailable()) {
            val sb = StringBuilder()
            for (pos in selectedPositions) {
                // Positions [0, 2] with ids A and C give "A~C~", trimmed to "A~C".
                sb.append(notesDetailsArrayList[pos].mATRIID).append("~")
            }
            // Drop the trailing "~" separator
            val viewedid = sb.substring(0, sb.length - 1)

            val urlParams = arrayOf("DELETE", viewedid)
            val params = UrlparserNew().getAPIParam(RequestTypeNew.DELETE_SAVED_NOTES, urlParams)

            val call: Call<NotesParser>? = retroApiCall?.getNotes(
                ConstantsNew.memberMatriId,
                params
            )
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.DELETE_SAVED_NOTES)
            }
        }
    }

    init {
        retroApiCall = RetroConnectNew.INSTANCE.retrofitNode()?.create(ApiInterface::class.java)

    }

    override fun onReceiveError(code: Int, error: String, apiurl: String) {
        setChanged()
        // Observers are told first, with no response, the flag 2 and the error text; the optional
        // callback runs afterwards.
        notifyObservers(CommonResult(code, null, apiurl, 2, error))

        if (onReceiveErrorUpdate != null) {
            onReceiveErrorUpdate!!.updateOnreceiveError(code, error, apiurl)
        }
    }

    /**
     * A success carries the raw Response, the flag 1 and an empty message; the error callback is
     * not invoked.
     */
    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(
            CommonResult(
                code, response, apiurl, 1, ""
            )
        )

    }
}
