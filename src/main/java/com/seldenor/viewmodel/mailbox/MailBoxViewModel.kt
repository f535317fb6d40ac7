/*
 * Each request goes onto RetroConnectNew's queue with this object as its listener and with a
 * request code. The code that comes back decides which LiveData the converted reply is posted to.
 * A tab's type doubles as its request code, so every reply except MAILBOX_ACTION's lands in
 * mailBox.
 */
package com.seldenor.viewmodel.mailbox

import Util.SharedHelpers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.MailBoxParser
import com.seldenor.model.api.entity.MailBoxRecord
import parser.MailBoxActionResponse
import retrofit2.Response

/**
 * Loads the pages of a mailbox tab and sends the member's actions on its rows (accept, decline,
 * …); the replies are posted to mailBox and actionResult. A failed request posts the error text.
 */
class MailBoxViewModel : ViewModel(), NetRequestListenerNew {
    /**
     * Null when RetroConnectNew has no Retrofit instance; both request methods then return without
     * sending anything or posting any value.
     */
    private val retroApiCall: ApiInterface? = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)

    val mailBox = MutableLiveData<MailBoxParser>()
    val actionResult = MutableLiveData<MailBoxActionResponse>()
    val error = MutableLiveData<String>()

    fun getMailBox(tabType: Int, start: Int) {
        // The tab type is passed as the request type and again as the first value; start goes as
        // text, e.g. 20 becomes "20".
        val params = UrlparserNew().getAPIParam(tabType, tabType.toString(), start.toString())
        val call = retroApiCall?.getMailBox(ConstantsNew.memberMatriId, params)
        if (call != null) RetroConnectNew.INSTANCE.addToEnqueue(call, this, tabType)
    }

    fun sendAction(record: MailBoxRecord, actionId: Int) {
        // A record whose COMMUNICATIONID is null is still sent, with an empty id.
        val params = UrlparserNew().getAPIParam(RequestTypeNew.MAILBOX_ACTION, record.COMMUNICATIONID ?: "", actionId.toString())
        val call = retroApiCall?.mailBoxAction(ConstantsNew.memberMatriId, params)
        if (call != null) RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.MAILBOX_ACTION)
    }

    override fun onReceiveResult(request: Int, result: Response<*>, apiurl: String) {
        if (request == RequestTypeNew.MAILBOX_ACTION) {
            SharedHelpers.postConverted(RetroConnectNew, result, MailBoxActionResponse::class.java, actionResult)
        } else {
            SharedHelpers.postConverted(RetroConnectNew, result, MailBoxParser::class.java, mailBox)
        }
    }

    override fun onReceiveError(request: Int, errorMessage: String, apiurl: String) {
        error.value = errorMessage
    }
}
