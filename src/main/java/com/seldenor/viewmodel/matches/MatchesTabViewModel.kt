package com.seldenor.viewmodel.matches

import androidx.lifecycle.LifecycleObserver
import com.seldenor.model.api.NetRequestListenerNew
import java.util.Observable
import retrofit2.Response

/**
 * Forwards network callbacks and can be attached to a lifecycle; it keeps no request state.
 * Its observers (the matches list of a tab) get each reply as arrayOf(code, response, apiurl),
 * each failure as arrayOf(code, error, apiurl).
 */
class MatchesTabViewModel : Observable(), NetRequestListenerNew, LifecycleObserver {

    override fun onReceiveError(code: Int, error: String, apiurl: String) {
        setChanged()
        notifyObservers(arrayOf<Any>(code, error, apiurl))
    }

    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(arrayOf<Any>(code, response, apiurl))
    }

}
