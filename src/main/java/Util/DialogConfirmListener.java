package Util;

import android.view.View;

import androidx.camera.camera2.internal.U;

import java.io.UnsupportedEncodingException;

public final class DialogConfirmListener implements View.OnClickListener {
    public final DialogCallback callback;
    public final CallPatchDialogHelper dialogHolder;

    /**
     * The U argument is stored as the DialogCallback, so U must implement it.
     */
    public DialogConfirmListener(CallPatchDialogHelper callPatchDialogHelper, U dialogCallback) {
        this.dialogHolder = callPatchDialogHelper;
        this.callback = dialogCallback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CallPatchDialogHelper callPatchDialogHelper = this.dialogHolder;
        // Dismissed first, so the dialog closes even if the callback throws.
        callPatchDialogHelper.confirmDialog.dismiss();
        try {
            // Always null; callbacks must not rely on the dialog argument.
            this.callback.voiceCallBack(null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
