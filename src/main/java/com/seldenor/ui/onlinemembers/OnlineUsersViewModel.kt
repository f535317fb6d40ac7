/*
 * Fetches the online members list and publishes the outcome to observers through LiveData.
 * getPreferredOnlineUsers builds the call and enqueues it with this ViewModel as the listener,
 * tagged with a request type. The listener callbacks match on that tag, so a result goes to
 * onLineUsers and an error message goes to error.
 */
package com.seldenor.ui.onlinemembers

import Util.SharedHelpers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface

import parser.OnlineUsersResponse

import retrofit2.Response

import webservice.ApiParamBuilder

class OnlineUsersViewModel: ViewModel(), NetRequestListenerNew{
    /**
     * If retrofit() returns null, this stays null, and getPreferredOnlineUsers then enqueues
     * nothing.
     */
    private var mRetrofitApiCall: ApiInterface? = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)

    val onLineUsers = MutableLiveData<OnlineUsersResponse>()
    val error = MutableLiveData<String>()

    public fun getPreferredOnlineUsers() {

        // The first parameter is the shared prefix up to '~' followed by the app version code.
        val url = mRetrofitApiCall?.appbuddylistsphinx_sub(
            StringBuilder().also { android.support.v4.media.session.a.r(it, '~') }
                .append(Constants.APPVERSIONCODE).toString(),
            Constants.constructApiUrlMap(ApiParamBuilder().buildParams("ChatBuddyListSLACPM"))
        )
        // The request type tag is the same one both callbacks check, so replies tagged with any
        // other type are ignored here.
        url?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.CHAT_BUDDYLIST_SL_AC_PM) }
    }


    override fun onReceiveError(request: Int, errorMessage: String, apiurl: String) {
        if (request == RequestTypeNew.CHAT_BUDDYLIST_SL_AC_PM){
           // This uses the LiveData value setter, which the library only allows on the main
           // thread.
           error.value= errorMessage
        }
    }

    override fun onReceiveResult(request: Int, result: Response<*>, apiurl: String) {

        if (request == RequestTypeNew.CHAT_BUDDYLIST_SL_AC_PM) {
            // The raw response, the target class and onLineUsers are handed to
            // SharedHelpers.postConverted, which is how the list reaches observers.
            SharedHelpers.postConverted(RetroConnectNew, result, OnlineUsersResponse::class.java, onLineUsers)
        }

    }

}
