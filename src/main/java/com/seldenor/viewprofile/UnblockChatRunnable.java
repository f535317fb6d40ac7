/*
 * Sends one unblock or un-ignore request for a profile, started on a new thread from
 * ViewPhoneNoDialogActivity's confirmation dialog. It borrows that activity's Retrofit interface
 * and response listener, enqueues the call under request code 1134 and records it in
 * ApiClient.pendingCalls.
 */
package com.seldenor.viewprofile;

import RetrofitBase.ApiClient;
import RetrofitBase.BmApiInterface;

import com.seldenor.common.Constants;

import parser.ApiResponse4;

import retrofit2.Call;

/** Sends the unblock / un-ignore request for a profile. */
class UnblockChatRunnable implements Runnable {
    private final ViewPhoneNoDialogActivity activity;
    private final String profileMatriId;
    private final String blockIgnore;

    UnblockChatRunnable(ViewPhoneNoDialogActivity activity, String profileMatriId, String blockIgnore) {
        this.activity = activity;
        this.profileMatriId = profileMatriId;
        this.blockIgnore = blockIgnore;
    }

    @Override
    public void run()
    {
        BmApiInterface apiInterface = activity.RetroApiCall;
        StringBuilder builder = new StringBuilder();
        android.support.v4.media.session.a.r(builder, '~');
        // blockIgnore arrives as "&BLK=1" or "&IGN=1" from the dialog's callers and goes with 1134
        // and the profile ID into Constants.UnBlockUsers to form the request parameters.
        final Call<ApiResponse4> call = apiInterface.unblockfromChat(builder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap((Constants.UnBlockUsers(1134,profileMatriId,blockIgnore))));
        // The activity's onReceiveResult acts only on codes 1031 and 1259, so a 1134 response
        // changes no views there.
        ApiClient.getInstance().enqueueCall(call, activity.mListener, 1134);
        ApiClient.pendingCalls.add(call);
    }
}
