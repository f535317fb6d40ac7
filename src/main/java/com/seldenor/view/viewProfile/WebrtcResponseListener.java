/*
 * Handles the answer to a call-connect request for a profile fragment. Both success and error
 * first dismiss the dialog given at construction, then show a short toast if the fragment is still
 * attached to an activity.
 */
package com.seldenor.view.viewProfile;

import android.app.Dialog;
import android.widget.Toast;

import RetrofitBase.ResponseListener;
import parser.CallIntermediateParser;
import retrofit2.Response;

/** The call-patching answer (1410): closes the connect dialog and tells the member what happened. */
public final class WebrtcResponseListener implements ResponseListener {
    private final ViewProfileNewFragment fragment;
    private final Dialog dialog;

    public WebrtcResponseListener(ViewProfileNewFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onReceiveResult(int serviceMethodId, Response response, String url) {
        // The dialog is dismissed before the body is read, so it closes even when there is nothing
        // to show.
        if (dialog != null) dialog.dismiss();
        Object body = response.body();
        // A toast appears only for a CallIntermediateParser body with a non-null ERRORMSG. A null
        // body, any other body type, or a detached fragment just closes the dialog.
        if (body instanceof CallIntermediateParser && ((CallIntermediateParser) body).ERRORMSG != null && fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), ((CallIntermediateParser) body).ERRORMSG, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReceiveError(int serviceMethodId, String error) {
        if (dialog != null) dialog.dismiss();
        // getActivity() is null once the fragment is detached, and this check skips the toast in
        // that case.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }
}
