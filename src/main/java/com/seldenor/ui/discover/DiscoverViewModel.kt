/*
 * Holds the discover screen's LiveData and builds the request that fetches the location list for
 * discover matches. getLocation picks the country and state ids from the member's preferences in
 * AppState or, failing that, from the profile values in PreferenceStore. It fills a fixed set of
 * request parameters and enqueues the call through RetroConnectNew with this object as listener.
 * Results and errors for DISCOVERMATCHESPPINFO come back through onReceiveResult and
 * onReceiveError and land in the city list LiveData. The bottom sheet state and selected
 * preferences are plain LiveData that the UI sets and reads.
 */
package com.seldenor.ui.discover

import Util.SharedHelpers
import android.os.Build
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.ui.discover.models.ResDiscoverModel
import parser.MemberPrefsResponse
import retrofit2.Call
import retrofit2.Response
import storage.PreferenceStore

class DiscoverViewModel : ViewModel(), NetRequestListenerNew {
    /**
     * City list from the last response, or null after a failed request.
     */
    private val mResidingCityListModel: MutableLiveData<ResDiscoverModel?> = MutableLiveData()
    private val mGetPPSelectedValues = MutableLiveData<MemberPrefsResponse?>()
    private val isBottomSheetExpanded = MutableLiveData<Boolean>()

    /**
     * Null when retrofit() yields no instance; every request in this class then becomes a no-op
     * through the ?.let calls.
     */
    private val mRetroApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    private var mDisCoverType: String? = null

    /**
     * discoverType "0" uses the member's preferred location when it is narrow enough; any other
     * value uses the profile country and state.
     */
    fun getLocation(discoverType: String) {
        if (discoverType == "0") {
            // The preferred location applies only when exactly one country is set and it is not 0;
            // otherwise control falls through to the profile-based request below.
            if (AppState.getInstance().Member_PP_country != null && AppState.getInstance().Member_PP_country.size == 1 && AppState.getInstance().Member_PP_country[0] != 0) {
                mDisCoverType = discoverType
                val request = ArrayMap<String, String>()
                val countryId: String = AppState.getInstance().Member_PP_country[0].toString()
                // For the single country "98", the state comes from preferences or the profile;
                // for any other single country the method reaches the return below without sending
                // a request.
                if (countryId == "98") {
                    // Falls back when states are unset, more than one, or the one entry is 0; with
                    // size 1, indexOf(0) == 0 means the sole state is 0.
                    if ((AppState.getInstance().Member_PP_state == null
                            || AppState.getInstance().Member_PP_state.size > 1)
                        || (AppState.getInstance().Member_PP_state.size == 1
                            && AppState.getInstance().Member_PP_state.indexOf(0) == 0)
                    ) {
                        // No single preferred state: use the member's own country and state
                        val storedCountryId: String = PreferenceStore.getInstance().get(null, "PI_country_key") as String
                        val stateId: String = PreferenceStore.getInstance().get(null, "PI_state_key") as String
                        request["SDBMATRID"] = AppState.getInstance().memberMatriID
                        request["stateid"] = stateId
                        // Epoch milliseconds, taken fresh for each request.
                        request["USERTIMEDET"] = System.currentTimeMillis().toString()
                        request["OUTPUTTYPE"] = "2"
                        request["BLOCKFLAG"] = "1"
                        request["APPVERSIONCODE"] = "357"
                        request["religion"] = "0"
                        request["APPTYPE"] = Constants.APPTYPE.toString()
                        request["DOS"] = "28"
                        request["Lang"] = "en"
                        request["caste"] = "0"
                        request["APPVERSION"] = "12.4"
                        request["OUTPUTTYPE"] = "2"
                        request["mothertongue"] = "0"
                        request["countryid"] = storedCountryId
                        request["IGNOREFLAG"] = "1"
                        request["ISDISCOVER"] = "1"
                        // The member id goes both in the call's own argument and in SDBMATRID.
                        val call: Call<ResDiscoverModel>? = mRetroApiCall?.getDiscoverMatchesAppInfo(AppState.getInstance().memberMatriID, request)
                        call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.DISCOVERMATCHESPPINFO) }
                    } else {
                        // Exactly one non-zero preferred state: it is sent with the preferred
                        // country.
                        val stateId: String = AppState.getInstance().Member_PP_state[0].toString()
                        mDisCoverType = discoverType
                        request["SDBMATRID"] = AppState.getInstance().memberMatriID
                        request["stateid"] = stateId
                        request["USERTIMEDET"] = System.currentTimeMillis().toString()
                        request["OUTPUTTYPE"] = "2"
                        request["BLOCKFLAG"] = "1"
                        request["APPVERSIONCODE"] = "357"
                        request["religion"] = "0"
                        request["APPTYPE"] = Constants.APPTYPE.toString()
                        request["DOS"] = "28"
                        request["Lang"] = "en"
                        request["caste"] = "0"
                        request["APPVERSION"] = "12.4"
                        request["OUTPUTTYPE"] = "2"
                        request["mothertongue"] = "0"
                        request["countryid"] = countryId
                        request["IGNOREFLAG"] = "1"
                        request["ISDISCOVER"] = "1"
                        val call: Call<ResDiscoverModel>? = mRetroApiCall?.getDiscoverMatchesAppInfo(AppState.getInstance().memberMatriID, request)
                        call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.DISCOVERMATCHESPPINFO) }
                    }
                }
                // Ends the preferred-country branch whether or not a request was sent, so the
                // profile request below is skipped.
                return
            }
            // Reached for discoverType "0" without a single non-zero preferred country.
            val request = ArrayMap<String, String>()
            // Both profile values must be stored as String for these casts to succeed.
            val countryId: String = PreferenceStore.getInstance().get(null, "PI_country_key") as String
            val stateId: String = PreferenceStore.getInstance().get(null, "PI_state_key") as String
            request["SDBMATRID"] = AppState.getInstance().memberMatriID
            request["stateid"] = stateId
            request["USERTIMEDET"] = System.currentTimeMillis().toString()
            request["OUTPUTTYPE"] = "2"
            request["BLOCKFLAG"] = "1"
            request["APPVERSIONCODE"] = "357"
            request["religion"] = "0"
            request["APPTYPE"] = Constants.APPTYPE.toString()
            // Unlike the other requests, DOS here is the device's SDK level rather than the fixed
            // "28".
            request["DOS"] = Build.VERSION.SDK_INT.toString()
            request["Lang"] = "en"
            request["caste"] = "0"
            request["APPVERSION"] = "12.4"
            request["OUTPUTTYPE"] = "2"
            request["mothertongue"] = "0"
            request["countryid"] = countryId
            request["IGNOREFLAG"] = "1"
            request["ISDISCOVER"] = "1"
            val call: Call<ResDiscoverModel>? = mRetroApiCall?.getDiscoverMatchesAppInfo(AppState.getInstance().memberMatriID, request)
            call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.DISCOVERMATCHESPPINFO) }
        } else {
            // Any type other than "0": the same profile-based parameters, with DOS fixed at "28".
            val request = ArrayMap<String, String>()
            val countryId: String = PreferenceStore.getInstance().get(null, "PI_country_key") as String
            val stateId: String = PreferenceStore.getInstance().get(null, "PI_state_key") as String
            request["SDBMATRID"] = AppState.getInstance().memberMatriID
            request["stateid"] = stateId
            request["USERTIMEDET"] = System.currentTimeMillis().toString()
            request["OUTPUTTYPE"] = "2"
            request["BLOCKFLAG"] = "1"
            request["APPVERSIONCODE"] = "357"
            request["religion"] = "0"
            request["APPTYPE"] = Constants.APPTYPE.toString()
            request["DOS"] = "28"
            request["Lang"] = "en"
            request["caste"] = "0"
            request["APPVERSION"] = "12.4"
            request["OUTPUTTYPE"] = "2"
            request["mothertongue"] = "0"
            request["countryid"] = countryId
            request["IGNOREFLAG"] = "1"
            request["ISDISCOVER"] = "1"
            val call: Call<ResDiscoverModel>? = mRetroApiCall?.getDiscoverMatchesAppInfo(AppState.getInstance().memberMatriID, request)
            call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.DISCOVERMATCHESPPINFO) }
        }
    }

    /**
     * Returned as MutableLiveData, so callers can also write to it.
     */
    fun getDiscoverLocation(): MutableLiveData<ResDiscoverModel?> {
        return mResidingCityListModel
    }

    fun getDiscoverPPSelected(): MutableLiveData<MemberPrefsResponse?> {
        return mGetPPSelectedValues
    }

    fun setDiscoverPPSelected(discoverParser: MemberPrefsResponse) {
        // setValue, so this must be called on the main thread.
        mGetPPSelectedValues.value = discoverParser
    }

    /**
     * Receives false when the sheet expands and true when it collapses, from the bottom sheet
     * callback; setValue requires the main thread.
     */
    fun setBottomsheetState(state: Boolean) {
        isBottomSheetExpanded.value = state
    }

    fun getBottomsheetState(): MutableLiveData<Boolean> {
        return isBottomSheetExpanded
    }

    /**
     * Errors post null, so observers learn the request failed instead of keeping the last city list.
     */
    override fun onReceiveError(requestType: Int, result: String, apiurl: String) {
        // Errors for other request types are ignored.
        when (requestType) {
            RequestTypeNew.DISCOVERMATCHESPPINFO -> {
                mResidingCityListModel.postValue(null)
            }
        }
    }

    override fun onReceiveResult(requestType: Int, result: Response<*>, apiurl: String) {
        when (requestType) {
            // Only this request type is handled; the response is handed to
            // SharedHelpers.postConverted with the ResDiscoverModel class and the city list
            // LiveData.
            RequestTypeNew.DISCOVERMATCHESPPINFO -> SharedHelpers.postConverted(RetroConnectNew, result, ResDiscoverModel::class.java, mResidingCityListModel)
        }
    }
}
