/*
 * Sends three Retrofit requests (device list, a page of call history, device update) through
 * RetroConnectNew, with this ViewModel as the callback under a RequestTypeNew code.
 * onReceiveResult routes each response by that code through SharedHelpers.postConverted into the
 * matching LiveData. onReceiveError writes the message to error. Each request takes the member's
 * id, token and other fields from the AppState singleton at call time. If creating the
 * ApiInterface fails, mRetrofitApiCall stays null and every request returns without sending.
 */
package com.seldenor.ui.callhistory

import Util.SharedHelpers

import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.Constants.APPTYPE
import com.seldenor.common.Constants.APPVERSIONCODE
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface

import parser.CallHistoryResponse
import parser.DeviceListResponse
import parser.ApiResponse4 as DeviceUpdateResponse

import webservice.ApiParamBuilder

import retrofit2.Response

class CallHistoryViewModel : ViewModel(), NetRequestListenerNew {

    /**
     * Null when RetroConnectNew's retrofit() returns null; each request then produces a null call
     * and enqueues nothing.
     */
    private var mRetrofitApiCall: ApiInterface? = null

    /**
     * Filled only by GET_DEVICE_LIST results.
     */
    var deviceList = MutableLiveData<DeviceListResponse>()
        private set

    /**
     * Filled only by UPDATE_DEVICE_LIST results, and read through getDeviceUpdateResponse.
     */
    var updateDevice = MutableLiveData<DeviceUpdateResponse>()

    var callHistoryparser = MutableLiveData<CallHistoryResponse>()

    /**
     * Local UI state, not tied to any request; setSelectedDevice writes it with setValue, so it
     * must be called on the main thread.
     */
    var mSelectedDevice = MutableLiveData<String>()

    /**
     * Set for CHAT_BUDDYLIST_SL_AC_PM errors and for failures of the requests sent here.
     */
    var error = MutableLiveData<String>()
        private set

    /**
     * Runs once per ViewModel instance, so all requests share one ApiInterface.
     */
    init {
        mRetrofitApiCall =
            RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)

    }

    fun getCallHistory(): MutableLiveData<CallHistoryResponse> {
        return callHistoryparser
    }

    //*********** Get Device List Request *****************//

    fun getDeviceListRequest() {
        // The map holds the form fields, and the first argument to getDeviceList is a string
        // ending in APPVERSIONCODE.
        val params: MutableMap<String, String> = arrayMapOf()
        params["ID"] = AppState.getInstance().memberMatriID
        params["ENCID"] = ApiParamBuilder.encodeId(AppState.getInstance().memberMatriID)
        params["TOKENID"] = AppState.getInstance().memberTokenID
        params["APPTYPE"] = APPTYPE.toString()
        params["APPVERSIONCODE"] = APPVERSIONCODE.toString()
        params["VIDEOCHAT"] = "1"
        val call =
            mRetrofitApiCall?.getDeviceList((StringBuilder().also { android.support.v4.media.session.a.r(it, '~') }.append(APPVERSIONCODE)).toString(), params)
        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this@CallHistoryViewModel, RequestTypeNew.GET_DEVICE_LIST)
    }

    fun getDeviceUpdateResponse(): MutableLiveData<DeviceUpdateResponse> {
        return updateDevice
    }

    //*********** Get the call history List *****************//


    fun getListApi(startCount: Int) {
        // Each call sends one page: startCount goes out as START, and NOOFREC is fixed at 20.
        val params: MutableMap<String, String> = arrayMapOf()
        params["ID"] = AppState.getInstance().memberMatriID
        params["OUTPUTTYPE"] = "2"
        params["TOKENID"] = AppState.getInstance().memberTokenID
        params["APPTYPE"] = APPTYPE.toString()
        params["APPVERSION"] = Constants.APPVERSIONCODE.toString()
        params["ENCID"] = ApiParamBuilder.encodeId(AppState.getInstance().memberMatriID)
        params["START"] = startCount.toString()
        params["NOOFREC"] = "20"
        params["LOGINGEN"] = AppState.getInstance().memberGender
        // "M" maps to "1"; any other gender, including empty, maps to "2".
        params["REQTYPE"] = if (AppState.getInstance().memberGender == "M") "1" else "2"
        params["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        params["CASTE"] = AppState.getInstance().Caste

        val call = mRetrofitApiCall?.getCallHistory((StringBuilder().also { android.support.v4.media.session.a.r(it, '~') }.append(APPVERSIONCODE)).toString(), params)
        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this@CallHistoryViewModel, RequestTypeNew.GET_CALL_LIST)
    }

    /**
     * Failures of the three requests sent here are posted to the error LiveData.
     */
    override fun onReceiveError(requestCode: Int, message: String, apiurl: String) {
        // Codes not listed are ignored.
        when (requestCode) {
            RequestTypeNew.CHAT_BUDDYLIST_SL_AC_PM -> {
                // setValue here needs the main thread.
                error.value = message
            }
            RequestTypeNew.GET_DEVICE_LIST,
            RequestTypeNew.UPDATE_DEVICE_LIST,
            RequestTypeNew.GET_CALL_LIST -> {
                // postValue can be called from any thread, and only the last message posted before
                // delivery is kept.
                error.postValue(message)
            }
        }
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>, apiurl: String) {
        // Codes other than these three leave every LiveData unchanged.
        when (requestCode) {
            RequestTypeNew.GET_DEVICE_LIST ->
                SharedHelpers.postConverted(
                    RetroConnectNew,
                    response,
                    DeviceListResponse::class.java,
                    deviceList
                );
            RequestTypeNew.UPDATE_DEVICE_LIST ->
                SharedHelpers.postConverted(
                    RetroConnectNew,
                    response,
                    DeviceUpdateResponse::class.java,
                    updateDevice
                );
            RequestTypeNew.GET_CALL_LIST ->
                SharedHelpers.postConverted(
                    RetroConnectNew,
                    response,
                    CallHistoryResponse::class.java,
                    callHistoryparser
                );
        }
    }

    fun getSelectedDevice(): MutableLiveData<String> {
        return mSelectedDevice;
    }

    fun setSelectedDevice(deviceName: String) {
        mSelectedDevice.value = deviceName;
    }

    /**
     * Same fields as the device-list request, plus EDIT, REGISTERID and REQAPPTYPE. The result
     * arrives under UPDATE_DEVICE_LIST.
     */
    fun updateDevice(regID: String, reqAppType: String) {
        val params: MutableMap<String, String> = arrayMapOf()
        params["ID"] = AppState.getInstance().memberMatriID
        params["EDIT"] = "1"
        params["ENCID"] = ApiParamBuilder.encodeId(AppState.getInstance().memberMatriID)
        params["TOKENID"] = AppState.getInstance().memberTokenID
        params["APPTYPE"] = APPTYPE.toString()
        params["VIDEOCHAT"] = "1"
        params["REGISTERID"] = regID
        params["REQAPPTYPE"] = reqAppType
        params["APPVERSIONCODE"] = APPVERSIONCODE.toString()
        val call = mRetrofitApiCall?.upDateDeviceCall((StringBuilder().also { android.support.v4.media.session.a.r(it, '~') }.append(APPVERSIONCODE)).toString(), params)
        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this@CallHistoryViewModel, RequestTypeNew.UPDATE_DEVICE_LIST)
    }
}
