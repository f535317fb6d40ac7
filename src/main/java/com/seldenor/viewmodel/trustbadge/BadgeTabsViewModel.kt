/*
 * Requests trust-badge status for ConstantsNew.memberMatriId when the lifecycle is created and
 * passes the reply or failure to Observable observers as a CommonResult. The request is built from
 * landingpage and enqueued through RetroConnectNew with this object as listener.
 */
package com.seldenor.viewmodel.trustbadge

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
import com.seldenor.model.api.entity.TrustBadgeParserNew
import retrofit2.Call
import retrofit2.Response
import java.util.Observable

class BadgeTabsViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {

    private var retrofitApiCall: ApiInterface? = null
    /**
     * Only URL parameter of the request; callers must set it before ON_CREATE fires, or the empty
     * string is sent.
     */
    var landingpage = ""
    

    init {
        retrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
        landingpage = ""
    }

    /**
     * Does nothing when the network is unavailable or retrofit() returned null, so observers then
     * hear nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (ConstantsNew.isNetworkAvailable()) {
            val urlParams = arrayOf(landingpage)
            val params = UrlparserNew().getAPIParam(
                RequestTypeNew.GET_TRUST_BADGES_NEW,
                urlParams
            )
            val call: Call<TrustBadgeParserNew>? = retrofitApiCall?.getTrustBadgeStatus(ConstantsNew.memberMatriId, params)
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.GET_TRUST_BADGES_NEW)
            }

        }
    }

    /**
     * The error text is dropped: observers get no response, the flag 2 and an empty message.
     */
    override fun onReceiveError(code: Int, error: String, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(code, null, apiurl, 2, ""))
    }

    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(code, response, apiurl, 1, ""))
    }
}
