/*
 * Click handler that dismisses the shared helper's cancel dialog and then runs the callback with a
 * null dialog.
 */
package Util;

import android.view.View;

import java.io.UnsupportedEncodingException;

public final class DialogCancelListener implements View.OnClickListener {
    public final DialogCallback callback;
    public final CallPatchDialogHelper dialogHolder;

    public DialogCancelListener(DialogCallback dialogCallback) {
        // The holder is read from the static CallPatchDialogHelper.helper once, at construction,
        // so later reassignment of that field does not affect this listener.
        this.dialogHolder = CallPatchDialogHelper.helper;
        this.callback = dialogCallback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CallPatchDialogHelper callPatchDialogHelper = this.dialogHolder;
        // Dismissal happens first, so the dialog is already gone if the callback throws anything
        // other than the caught exception.
        callPatchDialogHelper.cancelDialog.dismiss();
        try {
            this.callback.voiceCallBack(null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
