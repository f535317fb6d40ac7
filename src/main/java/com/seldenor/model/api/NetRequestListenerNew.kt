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

    companion object {
        /** The answer as cls: one resent after a token renewal (MemTokenCallback) comes as text, which dataConverter reads. */
        @JvmStatic
        fun <T> bodyOf(result: Response<*>, cls: Class<T>): T? = RetroConnectNew.INSTANCE.dataConverter(result, cls)
    }
}
