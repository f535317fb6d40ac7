package com.seldenor.model.api

import webservice.ApiParamBuilder

/**
 * The parameters of a RetroConnectNew request of the given type (RequestTypeNew), with the
 * caller's values in order.
 */
class UrlparserNew {
    fun getAPIParam(requestType: Int, vararg values: String): Map<String, String>? =
        ApiParamBuilder().build(requestType, *values)

    /** The same, for callers that pass the values as one array. */
    @JvmName("getAPIParamOf")
    fun getAPIParam(requestType: Int, values: Array<out String?>): Map<String, String>? =
        ApiParamBuilder().build(requestType, *values)
}
