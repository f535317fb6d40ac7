/*
 * Fetches a reference-data city list for the member's first stored state and country and exposes
 * it through LiveData. getCityListApi builds the call and hands it to ApiClient with this object
 * as listener and tag 1108. The callbacks then post either the parsed ReferenceDataResponse to
 * cityList or the error message to error.
 */
package com.seldenor.view.search

import RetrofitBase.ResponseListener
import RetrofitBase.ApiClient

import android.support.v4.media.session.a

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.search.SearchResultFragment

import parser.ReferenceDataResponse

import retrofit2.Response

import webservice.ApiParamBuilder

class SearchViewModel : ViewModel(), ResponseListener {

    val cityList: MutableLiveData<ReferenceDataResponse> = MutableLiveData()
    val error: MutableLiveData<String> = MutableLiveData()

    /**
     * Returns the same LiveData instance as cityList, so observers of either one see identical
     * updates.
     */
    val cityResponse: MutableLiveData<ReferenceDataResponse>
        get() {
            return cityList
        }

    /**
     * Uses only index 0 of Member_PP_state and Member_PP_country, so both must hold at least one
     * entry; results come back through the callbacks below.
     */
    fun getCityListApi() {
        val builder = StringBuilder()
        a.r(builder, '~')
        val call = SearchResultFragment.RetroApiCall.getdiscovermatchesppinfo(
            builder.append(Constants.APPVERSIONCODE).toString(),
            Constants.constructApiUrlMap(ApiParamBuilder().buildParams(1350, AppState.getInstance().Member_PP_state.get(0).toString(), AppState.getInstance().Member_PP_country.get(0).toString()))
        )
        ApiClient.getInstance().callApi(call, this, 1108)
    }

    override fun onReceiveError(tag_id: Int, message: String?) {
        // Only tag 1108 is handled; errors for any other tag are dropped.
        when (tag_id) {
            1108 -> error.setValue(message)
        }
    }

    override fun onReceiveResult(tag_id: Int, response: Response<*>?, strErr: String?) {
        when (tag_id) {
            1108 -> { ApiClient.getInstance()
                // The local name shadows the property, hence this.cityList when posting; a null or
                // other-typed parse result throws at this cast.
                var cityList: ReferenceDataResponse = ApiClient.parseResponse(response, ReferenceDataResponse::class.java)as ReferenceDataResponse
                this.cityList.setValue(cityList)
            }
        }
    }
}
