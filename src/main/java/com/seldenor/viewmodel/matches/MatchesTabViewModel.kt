package com.seldenor.viewmodel.matches

import androidx.lifecycle.LifecycleObserver
import com.seldenor.model.api.NetRequestListenerNew
import java.util.Observable
import retrofit2.Response

/**
 * Forwards network callbacks and can be attached to a lifecycle; it keeps no request state.
 */
class MatchesTabViewModel : Observable(), NetRequestListenerNew, LifecycleObserver {

    override fun onReceiveError(code: Int, error: String, apiurl: String) {
        TODO("not implemented")
    }

    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        TODO("not implemented")
    }

}
