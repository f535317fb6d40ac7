/*
 * Passes network replies to Observable observers as CommonResult objects: a success carries the
 * Response and the flag 1, while a failure carries no response, the flag 2 and an empty message,
 * so the error text is not passed on. No method here starts a request.
 */
package com.seldenor.viewmodel.trustbadge

import androidx.lifecycle.LifecycleObserver
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import retrofit2.Response
import java.util.Observable

class IdBadgeViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {
    private var retrofitApiCall: ApiInterface? = null

    init {
        retrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    }

    override fun onReceiveError(code: Int, error: String, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(code, null, apiurl, 2, ""))
    }

    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(code, response, apiurl, 1, ""))
    }
}
