/*
 * Backs the contact filter screen: it loads the saved filter when the lifecycle reaches ON_CREATE,
 * saves an edited one, and fetches city, subcaste/gothra and caste cluster lists. Each request is
 * built from the member id joined by "~" to the app version code and queued with this object as
 * the listener, so replies come back to onReceiveResult and onReceiveError. Results and clicks are
 * broadcast to Observable observers, and errors go to onReceiveErrorUpdate. The lookup helpers
 * write their parameters into the shared static RequestState fields, so the construct step must
 * run before the matching load call.
 */
package com.seldenor.viewmodel.contactfilters

import android.os.Handler
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import java.util.Observable
import request_type.RequestState
import retrofit2.Call
import retrofit2.Response
import webservice.ApiParamBuilder

/**
 * Created with no arguments; the Retrofit service is made once in init and is null if
 * RetroConnectNew returns no Retrofit instance, in which case every request is skipped.
 */
class ContactFilterNewViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {
    private var RetrofitApiCall: ApiInterface? = null

    /** Set by the screen, which is told of each failed request through it. */
    var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null

    interface OnReceiveErrorUpdate {
        fun updateOnreceiveError(errorCode: Int, error: String, apiurl: String)
    }

    //init block
    init {
        RetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    }

    /**
     * setChanged must come before notifyObservers, or java.util.Observable sends nothing.
     */
    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    override fun onReceiveError(errorCode: Int, Error: String, apiurl: String) {
        onReceiveErrorUpdate?.updateOnreceiveError(errorCode, Error, apiurl)
    }

    //this will update the recieved result
    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(code, response, apiurl, 1, ""))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // With no network the load is skipped silently, and nothing is reported to
        // onReceiveErrorUpdate.
        if (ConstantsNew.isNetworkAvailable()) {
            val urlparams = UrlparserNew().getAPIParam(RequestTypeNew.SELECTCONTACTFILTER, arrayOf(""))
            val selectContactFilterInfo: Call<*>? = RetrofitApiCall?.selectcontactfilterinfo(ConstantsNew.memberMatriId + '~'.toString() + Constants.APPVERSIONCODE, urlparams)
            if (selectContactFilterInfo != null)
                RetroConnectNew.INSTANCE.addToEnqueue(selectContactFilterInfo, this, RequestTypeNew.SELECTCONTACTFILTER)
        }
    }

    /**
     * Sends the chosen option, the education ids and the subcaste; any exception while building or
     * queuing the request is printed and swallowed.
     */
    fun updateFilter(selectedoption: String, selectedEducationsList: ArrayList<Int>, subcaste: String) {
        try {
            if (ConstantsNew.isNetworkAvailable()) {
                val educationset: StringBuilder = StringBuilder()
                // Every id gets a trailing "~", so [2, 5] becomes "2~5~" and an empty list becomes
                // "".
                for (item in selectedEducationsList) {
                    educationset.append(item)
                    educationset.append("~")
                }

                val urlparams = UrlparserNew().getAPIParam(RequestTypeNew.UPDATECONTACTFILTER, arrayOf(selectedoption, educationset.toString(), subcaste))

                val updateContactFilterInfo: Call<*>? = RetrofitApiCall?.updatecontactfilterinfo(ConstantsNew.memberMatriId + '~'.toString() + Constants.APPVERSIONCODE, urlparams)
                if (updateContactFilterInfo != null)
                    RetroConnectNew.INSTANCE.addToEnqueue(updateContactFilterInfo, this, RequestTypeNew.UPDATECONTACTFILTER)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the city lookup parameter by joining cityLookupIds with "~" and no trailing
     * separator, so [4, 9] gives "4~9"; the previous value is cleared first so repeated calls do
     * not append.
     */
    private fun constructUrlForFetchCity() {
        RequestState.cityLookupType = "98"

        RequestState.cityLookupParam = ""
        for (i in 0..RequestState.cityLookupIds.size - 1) {
            RequestState.cityLookupParam = RequestState.cityLookupParam + RequestState.cityLookupIds[i].toString()
            if (i < RequestState.cityLookupIds.size - 1) {
                RequestState.cityLookupParam = RequestState.cityLookupParam + '~'
            }
        }

    }

    fun loadCityFromWebService() {
        constructUrlForFetchCity()
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread; the request is queued 500 ms later.
        Handler().postDelayed({
            val urlparams = UrlparserNew().getAPIParam(RequestTypeNew.CITY_LOAD, arrayOf(""))
            val getregisterfieldsdet: Call<*>? = RetrofitApiCall?.getregisterfieldsdet(ConstantsNew.memberMatriId + '~'.toString() + Constants.APPVERSIONCODE, urlparams)
            if (getregisterfieldsdet != null)
                RetroConnectNew.INSTANCE.addToEnqueue(getregisterfieldsdet, this, RequestTypeNew.CITY_LOAD)
        }, 500)
    }

    /**
     * Overwrites the religion, mother tongue and caste parameters in RequestState;
     * callSubcasteGothraWebService should run after this so the delayed request sees the new
     * values.
     */
    fun constructUrlForFetchSubcasteAndGothra(sel_religion: Int, MOTHERTONGUE: ArrayList<Int>, CASTEHAVINGSUBCASTE: ArrayList<Int>) {
        RequestState.religionParam = sel_religion.toString()
        RequestState.casteHavingSubcasteParam = ""
        RequestState.motherTongueParam = ""
        // Joins without a trailing "~"; for example, [1, 3] gives "1~3", and an empty list leaves
        // "".
        for (i in MOTHERTONGUE.indices) {
            RequestState.motherTongueParam = RequestState.motherTongueParam + MOTHERTONGUE[i]
            if (i < MOTHERTONGUE.size - 1) {
                RequestState.motherTongueParam = RequestState.motherTongueParam + '~'
            }
        }
        for ((index, i) in CASTEHAVINGSUBCASTE.withIndex()) {
            RequestState.casteHavingSubcasteParam = RequestState.casteHavingSubcasteParam + i
            if (index < CASTEHAVINGSUBCASTE.size - 1) {
                RequestState.casteHavingSubcasteParam = RequestState.casteHavingSubcasteParam + '~'
            }
        }
    }

    //Make webservice call for fetch  subcaste and gothra list
    fun callSubcasteGothraWebService() {
        Handler().postDelayed({
            // Network availability is checked when the delayed block runs, not when the call is
            // made.
            if (ConstantsNew.isNetworkAvailable()) {
                val urlparams = UrlparserNew().getAPIParam(RequestTypeNew.SUBCASTE_GOTHRA_LOAD, arrayOf("1"))
                val getCityEducationAPI: Call<*>? = RetrofitApiCall?.getCityEducationAPI(ConstantsNew.memberMatriId + '~'.toString() + Constants.APPVERSIONCODE, urlparams)
                if (getCityEducationAPI != null)
                    RetroConnectNew.INSTANCE.addToEnqueue(getCityEducationAPI, this, RequestTypeNew.SUBCASTE_GOTHRA_LOAD)
            }
        }, 500)
    }

    fun getCasteList() {
        var motherTongueList: IntArray

        // Uses the mother tongues chosen in RequestState and falls back to the member's
        // partner-preference list when none are set.
        if (RequestState.motherTongueIds == null || RequestState.motherTongueIds.size == 0) {
            motherTongueList = IntArray(AppState.getInstance().Member_PP_MotherTongue.size)
            for (i in 0..AppState.getInstance().Member_PP_MotherTongue.size - 1) {
                motherTongueList[i] = AppState.getInstance().Member_PP_MotherTongue[i]
            }
        } else {
            motherTongueList = IntArray(RequestState.motherTongueIds.size)
            for (i in 0..RequestState.motherTongueIds.size - 1) {
                motherTongueList[i] = RequestState.motherTongueIds[i]
            }
        }

        var separated = ""
        var loopPos = 0
        // Takes only the first chosen religion id; otherwise it uses the member's
        // partner-preference religion.
        var religion = if (RequestState.religionIds == null || RequestState.religionIds.size == 0) AppState.getInstance().Member_PP_Religion else RequestState.religionIds[0]
        // fall back to a default religion id when none is set
        if (religion == 0) {
            religion = 9
        }

        for (tongue: Int in motherTongueList) {
            separated += tongue
            // The pre-increment compares the count written so far with the list size, so no "~"
            // follows the last tongue; for example, [1, 3] gives "1~3".
            if (++loopPos != motherTongueList.size) {
                separated += "~"
            }
        }

        val motherTongue = AppState.getInstance().MotherTongueValue.toString() + ""
        val getCasteCluster = RetrofitApiCall?.getCasteCluster(ConstantsNew.memberMatriId + '~'.toString() + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(ApiParamBuilder().build("GetCasteCluster", *arrayOf(religion.toString(), separated, motherTongue))))
        if (getCasteCluster != null)
            // Queued with a literal request type instead of a RequestTypeNew constant, so
            // observers must match on that number.
            RetroConnectNew.INSTANCE.addToEnqueue(getCasteCluster, this, 1615)
    }

}
