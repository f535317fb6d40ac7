package com.seldenor.model.api

import com.seldenor.BuildConfig
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the requests of one RetroConnectNew client: the app host (reqType 1) with the API user,
 * the search hosts (4, 5) with the search-node user; the error-report and GraphQL clients (2) go
 * unsigned.
 */
class RetroConnectInterceptor(private val reqType: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val credentials = when (reqType) {
            1 -> Credentials.basic(BuildConfig.ApiUserName, BuildConfig.ApiPassword)
            4, 5 -> Credentials.basic(BuildConfig.SearchNodeUserName, BuildConfig.SearchNodePassword)
            else -> null
        }
        val request = chain.request()
        return if (credentials == null) chain.proceed(request)
        else chain.proceed(request.newBuilder().header("Authorization", credentials).build())
    }
}
