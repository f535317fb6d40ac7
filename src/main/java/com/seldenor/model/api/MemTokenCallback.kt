package com.seldenor.model.api

import com.seldenor.model.api.entity.ApiInterface
import parser.ApiResponse3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * After a member-token refresh: when the server took it (RESPONSECODE 1), the request that was
 * refused (url, "request&body") is sent again and its answer, as text, goes to the listener;
 * otherwise the listener gets error "2".
 */
class MemTokenCallback(
    private val url: String,
    private val apiInterface: ApiInterface,
    private val listener: NetRequestListenerNew,
    private val reqType: Int
) : Callback<ApiResponse3> {
    override fun onResponse(call: Call<ApiResponse3>, response: Response<ApiResponse3>) {
        if (response.body()?.RESPONSECODE != 1) {
            // The token can't be renewed: the member is logged out (RetroConnectNew's case 4).
            RetroConnectNew.INSTANCE.unKnownHttpStatus(url, reqType, 4)
            listener.onReceiveError(reqType, "2", url)
            return
        }
        apiInterface.resend(url).enqueue(object : Callback<okhttp3.ResponseBody> {
            override fun onResponse(call: Call<okhttp3.ResponseBody>, response: Response<okhttp3.ResponseBody>) {
                val body = response.body()
                if (response.code() == 200 && body != null) {
                    listener.onReceiveResult(reqType, Response.success(body.string(), response.raw()), url)
                } else {
                    listener.onReceiveError(reqType, "2", url)
                }
            }

            override fun onFailure(call: Call<okhttp3.ResponseBody>, t: Throwable) {
                listener.onReceiveError(reqType, "1", url)
            }
        })
    }

    override fun onFailure(call: Call<ApiResponse3>, t: Throwable) {
        listener.onReceiveError(reqType, "1", url)
    }
}
