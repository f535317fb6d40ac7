/*
 * Click handler that dismisses the given helper's confirm dialog and then runs the callback,
 * passing null instead of the dialog.
 */
package Util;

import android.view.View;

import java.io.UnsupportedEncodingException;

public final class DialogConfirmListener implements View.OnClickListener {
    public final DialogCallback callback;
    public final CallPatchDialogHelper dialogHolder;

    public DialogConfirmListener(CallPatchDialogHelper callPatchDialogHelper, DialogCallback dialogCallback) {
        this.dialogHolder = callPatchDialogHelper;
        this.callback = dialogCallback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CallPatchDialogHelper callPatchDialogHelper = this.dialogHolder;
        callPatchDialogHelper.confirmDialog.dismiss();
        try {
            // Only UnsupportedEncodingException is caught and printed; any other exception
            // propagates after the dialog is already dismissed.
            this.callback.voiceCallBack(null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
