/*
 * Builds yes/no confirmation dialogs for ignoring, blocking and unblocking a profile, and sends
 * the matching request through Retrofit when Yes is tapped. Each public set*Alert method builds a
 * dialog that the user cannot dismiss without a button and colours its buttons once it is shown.
 * No only dismisses the dialog, and the block dialog also clears AppState.chat_block. Yes posts
 * the work to a Handler, which runs a private *Request method that builds the parameters with
 * UrlparserNew, creates the ApiInterface call and enqueues it with RetroConnectNew for the
 * caller's listener. The companion's static helpers make a fresh instance and forward to the
 * private bodies.
 */
package com.seldenor.view.viewProfile

import RetrofitBase.ThreadJsonAdapter
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import retrofit2.Call

class ShowCommonAlertDialog {
    /**
     * Null when RetroConnectNew yields no Retrofit instance. Every request method then builds no
     * call and sends nothing.
     */
    private val retrofitApiCall: ApiInterface? =
        RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)

    companion object {
        // Returns a new object on each call, so each companion forward below runs on a fresh
        // instance with its own API proxy.
        fun instanceOf(): ShowCommonAlertDialog {
            return ShowCommonAlertDialog()
        }

        // The handlers the dialog listener classes call, each handing on to its body below.
        @JvmStatic fun onIgnoreCancel(di: DialogInterface, which: Int) = instanceOf().onIgnoreCancel(di)
        @JvmStatic fun onBlockCancel(di: DialogInterface, which: Int) = instanceOf().onBlockCancel(di)
        @JvmStatic fun onUnBlockCancel(di: DialogInterface, which: Int) = instanceOf().onUnBlockCancel(di)
        @JvmStatic fun onBlockAlertShow(dialog: androidx.appcompat.app.d, activity: Activity, di: DialogInterface) =
            instanceOf().onBlockAlertShow(dialog, activity)
        @JvmStatic fun onUnBlockAlertShow(dialog: androidx.appcompat.app.d, activity: Activity, di: DialogInterface) =
            instanceOf().onUnBlockAlertShow(dialog, activity)
    }

    // IGNORE ALERT DIALOG
    fun setIgnoreAlert(activity: Activity, text: String, req_receiver: NetRequestListenerNew, IgnoreMatriId: String, singleIgnore: Int) {
        val builder = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
        builder.setMessage(Constants.fromAppHtml(text))
        // With cancelable off, the back key and outside taps do not close the dialog, so it ends
        // only through No or Yes.
        builder.setCancelable(false)
        builder.setNegativeButton(activity.getString(R.string.no)) { di, _ -> onIgnoreCancel(di) }
        builder.setPositiveButton(activity.getString(R.string.yes)) { _, _ ->
            Handler().post {
                // A singleIgnore value of 1 sends IGNORE_MULTIPLE_DELETE and any other value sends
                // IGNORE_PROFILE, as chosen in ignoreProfileRequest.
                ignoreProfileRequest(singleIgnore, IgnoreMatriId,req_receiver)
            }
        }
        val alertDialog = builder.create()
        try {
            // Colours are applied in the show listener because AlertDialog creates its buttons
            // only when shown, and getButton returns null before that.
            alertDialog.setOnShowListener {
                onIgnoreAlertShow(alertDialog, activity)
            }
            alertDialog.show()
        } catch (e: Exception) {
            // Any exception from registering the listener or showing the dialog is logged here,
            // and the caller then gets no dialog and no request.
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    private fun onIgnoreCancel(di: DialogInterface) {
        di.dismiss()
    }

    private fun onIgnoreAlertShow(alertDialog: AlertDialog?, activity: Activity) {
        // The !! holds because every caller passes the dialog being shown. Yes gets the theme
        // orange, and No gets its colour through ThreadJsonAdapter.
        alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(activity.applicationContext, com.seldenor.R.color.theme_orange))
        ThreadJsonAdapter.setButtonTextColor(activity, com.seldenor.R.color.mat_font_subtitle, alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE))
    }


    // ALERT DIALOG FOR BLOCK
    fun setBlockAlert(activity: Activity, text: String, req_receiver: NetRequestListenerNew, BlockMatriId: String) {
        val builder = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
        builder.setMessage(Constants.fromAppHtml(text))
        builder.setCancelable(false)
        builder.setNegativeButton(activity.resources.getString(com.seldenor.R.string.no)) { di, _ -> onBlockCancel(di) }
        builder.setPositiveButton(activity.resources.getString(com.seldenor.R.string.yes)) { _, _ ->
            Handler().post {
                blockProfileRequest(BlockMatriId,req_receiver)
            }
        }
        val alertDialog = builder.create()
        try {
            alertDialog.setOnShowListener { onBlockAlertShow(alertDialog, activity) }
            alertDialog.show()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    private fun onBlockCancel(di: DialogInterface) {
        // Cancelling the block dialog leaves chat_block false whatever it was before.
        if (AppState.getInstance().chat_block) {
            AppState.getInstance().chat_block = false
        }
        di.dismiss()
    }

    private fun onBlockAlertShow(alertDialog: AlertDialog?, activity: Activity?) {
        alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(activity!!.applicationContext, com.seldenor.R.color.theme_orange))
        ThreadJsonAdapter.setButtonTextColor(activity, com.seldenor.R.color.mat_font_subtitle, alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE))
    }

    // ALERT DIALOG FOR UnBlock
    fun setUnBlockAlert(activity: Activity, text: String, req_receiver: NetRequestListenerNew, UnBlockMatriId: String) {
        val builder = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
        builder.setMessage(Constants.fromAppHtml(text))
        builder.setCancelable(false)
        builder.setNegativeButton("No") { di, _ -> onUnBlockCancel(di) }
        builder.setPositiveButton("Yes") { _, _ ->
            Handler().post {
                unblockProfileRequest(UnBlockMatriId,req_receiver)
            }

        }
        val alertDialog = builder.create()
        try {
            alertDialog.setOnShowListener { onUnBlockAlertShow(alertDialog, activity) }
            alertDialog.show()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    private fun onUnBlockCancel(di: DialogInterface) {
        di.dismiss()
    }

    private fun onUnBlockAlertShow(alertDialog: AlertDialog?, activity: Activity?) {
        alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(activity!!.applicationContext, com.seldenor.R.color.theme_orange))
        ThreadJsonAdapter.setButtonTextColor(activity, com.seldenor.R.color.mat_font_subtitle, alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE))
    }

    private fun blockProfileRequest(blockMatriId:String,reqReceiver:NetRequestListenerNew) {
        // The first element is the action label and the second is the profile id, and UrlparserNew
        // builds the BLOCK_PROFILE parameter from the pair.
        val params: Array<String?> = arrayOf("blocked_profile", blockMatriId)
        val apiParam = UrlparserNew().getAPIParam(RequestTypeNew.BLOCK_PROFILE, params)
        // The first argument joins the member id and app version with a tilde: id M100 and version
        // 52 give "M100~52". Every request in this class uses the same key.
        val call = retrofitApiCall?.appblock(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, apiParam)
        // When the proxy is null, no call exists, so nothing is enqueued and reqReceiver is never
        // called.
        if (call != null) RetroConnectNew.INSTANCE.addToEnqueue(call, reqReceiver, RequestTypeNew.BLOCK_PROFILE)
    }

    private fun ignoreProfileRequest(ignoreType : Int,ignoreMatriId:String,reqReceiver:NetRequestListenerNew) {
        // A type of 1 goes to appdeleteignore with IGNORE_MULTIPLE_DELETE, and every other value,
        // including 0, goes to getIgnoreProfileAPI with IGNORE_PROFILE. Both pass only the id,
        // with no action label.
        val call: Call<*>?
        if (ignoreType == 1) {
            val bundle = Bundle()
            bundle.putString("urlConstant", "IGNORE_MULTIPLE_DELETE")
            bundle.putString("MultipleDeleteMatriId", ignoreMatriId)
            val param = arrayOf(ignoreMatriId)
            val apiParam = UrlparserNew().getAPIParam(RequestTypeNew.IGNORE_MULTIPLE_DELETE, param)
            call = retrofitApiCall?.appdeleteignore(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, apiParam)
            if (call != null) RetroConnectNew.INSTANCE.addToEnqueue(call, reqReceiver, RequestTypeNew.IGNORE_MULTIPLE_DELETE)
        } else {
            val params: Array<String?> = arrayOf(ignoreMatriId)
            val apiParam = UrlparserNew().getAPIParam(RequestTypeNew.IGNORE_PROFILE, params)
            call = retrofitApiCall?.getIgnoreProfileAPI(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, apiParam)
            if (call != null) RetroConnectNew.INSTANCE.addToEnqueue(call, reqReceiver, RequestTypeNew.IGNORE_PROFILE)
        }
    }

    private fun unblockProfileRequest(unBlockMatriId:String,reqReceiver:NetRequestListenerNew) {
        // Same shape as blockProfileRequest, with the unblock_profile label, the unblockfromVP
        // endpoint and UNBLOCK_PROFILE as the request type.
        val params: Array<String?> = arrayOf("unblock_profile", unBlockMatriId)
        val apiParam = UrlparserNew().getAPIParam(RequestTypeNew.UNBLOCK_PROFILE, params)
        val call = retrofitApiCall?.unblockfromVP(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, apiParam)
        if (call != null) RetroConnectNew.INSTANCE.addToEnqueue(call, reqReceiver, RequestTypeNew.UNBLOCK_PROFILE)
    }
}
