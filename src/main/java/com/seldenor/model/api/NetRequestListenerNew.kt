package com.seldenor.model.api

import retrofit2.Response

/**
 * Receives the answers of calls sent through RetroConnectNew.addToEnqueue, under the request type
 * the caller gave; apiurl is the request that was sent.
 */
interface NetRequestListenerNew {
    fun onReceiveResult(request: Int, result: Response<*>, apiurl: String)

    /** errorMessage "1": transport failure, "2": HTTP or token error, "3": empty body. */
    fun onReceiveError(request: Int, errorMessage: String, apiurl: String)
}
