/*
 * Gathers the hobbies ticked on the intermediate hobbies screen and sends them in one update
 * request. updateHobbies resets the array_pos cursor and calls setParams once per group; each call
 * reads the group at the cursor and then advances it. View clicks and successful replies reach
 * observers through notifyObservers, while failures go only to onReceiveErrorUpdate.
 */
package com.seldenor.viewmodel.adddetail

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.view.AddDetail.HobbiesIntermediateActivity
import java.util.Observable
import parser.ApiResponse4
import retrofit2.Call
import retrofit2.Response
import webservice.ApiRequestBuilder

class HobbiesIntemediateViewModel : Observable, LifecycleObserver, NetRequestListenerNew {

    /**
     * Cursor into the hobbies list, shared by updateHobbies and setParams.
     */
    var array_pos:Int = 0
    var RetrofitApiCall: ApiInterface? = null
    /**
     * Set to true by setParams once any group has a selected hobby; updateHobbies does not clear
     * it.
     */
    var is_hobbies_added: Boolean = false
    val mListener: NetRequestListenerNew=this
    var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null

    constructor(activity: Activity?) {
        RetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    }

    interface OnReceiveErrorUpdate{
        fun updateOnreceiveError(errorCode: Int, error: String, apiurl: String)
    }

    /**
     * java.util.Observable only notifies after setChanged, so both calls are needed for observers
     * to see the view.
     */
    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    override fun onReceiveError(errorCode: Int, Error: String, apiurl: String) {
        onReceiveErrorUpdate?.updateOnreceiveError(errorCode, Error, apiurl)
    }

    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(code, response, apiurl, 1, ""))
    }

    fun updateHobbies(hobbiesArray : ArrayList<HobbiesIntermediateActivity.HobbiesIntermediateModel>){
        // Kotlin evaluates the arguments left to right, so the nine setParams calls read groups 0
        // to 8 in order; the list needs at least nine entries or setParams throws
        // IndexOutOfBoundsException.
        array_pos = 0
        // each setParams call consumes the next hobby group
        val updateetduCall: Call<ApiResponse4>? = RetrofitApiCall?.editrequestcall(ConstantsNew.memberMatriId + '~'.toString() + Constants.APPVERSIONCODE,
                ApiRequestBuilder().buildRequestParams("requestupdate",
                        arrayOf("5", setParams(hobbiesArray),
                                setParams(hobbiesArray),
                                setParams(hobbiesArray),
                                setParams(hobbiesArray),
                                setParams(hobbiesArray),
                                setParams(hobbiesArray),
                                setParams(hobbiesArray),
                                setParams(hobbiesArray),
                                setParams(hobbiesArray),
                                "hobbiesdetupdate",
                                8.toString())))
        if (updateetduCall != null)
            RetroConnectNew.INSTANCE.addToEnqueue(updateetduCall, mListener, RequestTypeNew.REQUEST_UPDATE)
    }

    /**
     * Joins the selected hobbiesIds of the current group with "~"; for example, ids 3, 5 and 7
     * with 5 unselected give "3~7", and no selection gives "".
     */
    private fun setParams(list : ArrayList<HobbiesIntermediateActivity.HobbiesIntermediateModel>) : String{
        var isfirst = false
        val url = StringBuilder()
        val array_size = list[array_pos].hobbiesViewList.size
        for (i in 0..array_size - 1) {
            if (list[array_pos].hobbiesViewList[i].isSelected) {
                // isfirst puts the separator before every id except the first.
                if (isfirst)
                    url.append("~")
                url.append(list[array_pos].hobbiesViewList[i].hobbiesId)
                isfirst = true
            }
        }
        array_pos++
        return if (url.toString().isEmpty())
            ""
        else{
            is_hobbies_added = true
            url.toString()
        }
    }
}
