package com.seldenor.model.api

import parser.ApiResponse3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer of an error report: nothing follows from it either way.
 */
class CaptureErrorCallback : Callback<ApiResponse3> {
    override fun onResponse(call: Call<ApiResponse3>, response: Response<ApiResponse3>) {}

    override fun onFailure(call: Call<ApiResponse3>, t: Throwable) {}
}
