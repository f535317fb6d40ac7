package com.seldenor.model.api

import retrofit2.Response

/**
 * What a model.api view model hands its observers for one request: the request type, the reply
 * (null on error), the request sent, responseType 1 (success) or 2 (error), and the error text.
 */
class CommonResult(
    @JvmField val reqType: Int,
    @JvmField val response: Response<*>?,
    @JvmField val apiurl: String,
    @JvmField val responseType: Int,
    @JvmField val error: String
)
