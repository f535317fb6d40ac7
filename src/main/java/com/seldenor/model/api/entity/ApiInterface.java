package com.seldenor.model.api.entity;

import java.util.Map;

import okhttp3.ResponseBody;
import parser.ApiResponse3;
import parser.ApiResponse4;
import parser.CallHistoryResponse;
import parser.DeviceListResponse;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The REST calls of RetroConnectNew; reqId is "matriid~matriid~appversioncode".
 */
public interface ApiInterface {
    /** An error report (connection failures with the network and request), on the LT host. */
    @FormUrlEncoded
    @POST("appsapi/lterrorcapture.php")
    Call<ApiResponse3> LtErrorCapture(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Renews the member's token after the server refused it (ERRCODE 61/70). */
    @FormUrlEncoded
    @POST("appsapi/memtoken.php")
    Call<ApiResponse3> getMemTokenAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The member's devices that can receive video calls; with EDIT=1, REGISTERID/REQAPPTYPE becomes the receiving one. */
    @FormUrlEncoded
    @POST("appsapi/videocalldevices.php")
    Call<DeviceListResponse> getDeviceList(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appsapi/videocalldevices.php")
    Call<ApiResponse4> upDateDeviceCall(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** A page (START, NOOFREC) of the member's video call log. */
    @FormUrlEncoded
    @POST("appsapi/videocallhistory.php")
    Call<CallHistoryResponse> getCallHistory(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Sends a request again by its full text ("request&body"). */
    @GET
    Call<ResponseBody> resend(@Url String url);
}
