/*
 * Submits a social badge for a token and id pair and passes the reply to Observable observers as a
 * CommonResult. Success carries the flag 1; failure carries 2, without the error text. The service
 * comes from SharedHelpers at construction.
 */
package com.seldenor.viewmodel.trustbadge

import RetrofitBase.BmApiInterface
import Util.SharedHelpers
import android.support.v4.media.session.a
import androidx.lifecycle.LifecycleObserver
import com.seldenor.common.Constants
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import retrofit2.Response
import webservice.ApiRequestBuilder
import java.util.Observable

class SocialBadgeViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {

    private val retroApiCall: BmApiInterface = SharedHelpers.createService(BmApiInterface::class.java)

    override fun onReceiveError(code: Int, error: String, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(code, null, apiurl, 2, ""))
    }

    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(code, response, apiurl, 1, ""))
    }


    /**
     * Unlike the other request methods, this one does no network check, so the call is always
     * enqueued. The first argument is the builder's text with Constants.APPVERSIONCODE appended;
     * the second wraps fbToken and fbId under the request name SocialBadge.
     */
    fun addSocialBadge(fbToken: String, fbId: String) {
        val builder = StringBuilder()
        a.r(builder, '~')
        val call = retroApiCall.addSocialBadge(
            builder.append(Constants.APPVERSIONCODE).toString(),
            ApiRequestBuilder().buildRequestParams(
                "SocialBadge",
                arrayOf(fbToken, fbId)
            )
        )
        // Passes the literal 1414 as the request type, where the other view models pass a
        // RequestTypeNew constant.
        RetroConnectNew.INSTANCE.addToEnqueue(
            call,
            this,
            1414
        )
    }


}
